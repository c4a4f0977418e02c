/*
 * A Lazy whose initializer may run on several threads at once. Only the first result stored by
 * compare-and-set is kept, and losing threads and later callers return that stored value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazy

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.InitializedLazyImpl
import shared.UninitializedValue

class PublicationLazyLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile private var initializer: (() -> T)? = initializer
    /**
     * The UninitializedValue sentinel, not null, marks the empty state, so null can be a cached
     * result.
     */
    @Volatile private var cachedValue: Any? = UninitializedValue

    override val value: T
        get() {
            val value = cachedValue
            if (value !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }

            val initializerValue = initializer
            // if we see null in initializer here, it means that the value is already set by another thread
            if (initializerValue != null) {
                val newValue = initializerValue()
                // A losing thread drops its own result and falls through to read the winner's
                // value.
                if (valueUpdater.compareAndSet(this, UninitializedValue, newValue)) {
                    initializer = null
                    return newValue
                }
            }
            @Suppress("UNCHECKED_CAST")
            return cachedValue as T
        }

    override fun isInitialized(): Boolean = cachedValue !== UninitializedValue

    override fun toString(): String = if (cachedValue != UninitializedValue) value.toString() else "Lazy value not initialized yet."

    companion object {
        /**
         * The updater finds the field by the name cachedValue, so renaming that field breaks it.
         */
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(PublicationLazyLazyImpl::class.java, Any::class.java, "cachedValue")
    }

    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
