/*
 * Keeps a weakly held set of the objects passed to reportCrash while enabled, and isShielded
 * checks that set. When the Facebook SDK's automatic event logging is on, the throwable is also
 * analyzed and saved as a CrashShield record.
 */
package app.fensatix

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    /**
     * Weak keys let an entry vanish once its object is otherwise unreachable.
     */
    @JvmField
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(
        WeakHashMap<Any, Boolean>()
    )
    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun reportCrash(obj: Any, throwable: Throwable?) {
        if (!enabled) {
            return
        }

        shieldedObjects.add(obj)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isShielded(obj: Any): Boolean {
        return shieldedObjects.contains(obj)
    }
}
