package app.fensatix

import com.facebook.internal.instrument.InstrumentData
import com.google.gson.internal.if__2
import sdk.SdkSettings
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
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
        if (SdkSettings.isReportingEnabled()) {
            if__2.public__3(throwable)
            InstrumentData(throwable, InstrumentData.Type.FensaTix).for__4()
        }
    }

    @JvmStatic
    fun isShielded(obj: Any): Boolean {
        return shieldedObjects.contains(obj)
    }
}
