/*
 * Holds a locale with its name resource and a mutable selected flag, and compares keys by all
 * three values.
 */
package app.locale

import util.SmallHelpers
import java.util.Locale

class LocaleKey(val locale: Locale, val nameRes: Int) {

    /**
     * This flag is part of equals and hashCode, so changing it on a key held in a HashSet or used
     * as a map key makes that key unfindable.
     */
    var selected: Boolean = false

    override fun hashCode(): Int {
        val result = locale.hashCode() * 31
        // Passes nameRes, the locale hash times 31, and 31 to SmallHelpers.hashStep, then adds 1
        // when selected.
        return SmallHelpers.hashStep(nameRes, result, 31) + if (selected) 1 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocaleKey) return false

        if (locale != other.locale) return false
        if (nameRes != other.nameRes) return false
        if (selected != other.selected) return false

        return true
    }

    override fun toString(): String {
        return com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) +
                locale +
                com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) + nameRes +
                com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) + selected +
                ')'
    }
}
