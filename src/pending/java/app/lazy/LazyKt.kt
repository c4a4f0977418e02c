/*
 * Maps each thread-safety mode to a Lazy: locking, compare-and-set publication, or the standard
 * library's unsynchronized class, which is reachable only through the suppressed visibility
 * checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazy

import kotlin.LazyThreadSafetyMode
import kotlin.UnsafeLazyImpl

public fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    return when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> PublicationLazyLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }
}

/**
 * With no mode given, the locking implementation is used.
 */
public fun <T> lazy(initializer: () -> T): SynchronizedLazyImpl<T> {
    return SynchronizedLazyImpl(initializer)
}
