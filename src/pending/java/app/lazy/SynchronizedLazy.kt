/*
 * A Lazy that runs its initializer once under a lock on the instance, and reads the volatile value
 * without locking once it is set. If the initializer throws, nothing is stored and the next access
 * tries again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazy

import java.io.Serializable
import kotlin.InitializedLazyImpl
import shared.UninitializedValue

class SynchronizedLazyImpl<out T>(initializer: (() -> T)) : Lazy<T>, Serializable {
    /**
     * This is not volatile because it is only read and cleared inside the lock.
     */
    private var initializer: (() -> T)? = initializer
    @Volatile private var cachedValue: Any? = UninitializedValue

    private val lock = this

    override val value: T
        get() {
            val _v1 = cachedValue
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Re-read under the lock, because another thread may have finished initializing
                // while this one waited.
                val _v2 = cachedValue
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    cachedValue = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = cachedValue !== UninitializedValue

    override fun toString(): String = if (cachedValue != UninitializedValue) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
