package app.locale

import util.SmallHelpers
import java.util.Locale

class LocaleKey(val locale: Locale, val level: Int) {

    var notified: Boolean = false

    override fun hashCode(): Int {
        val result = locale.hashCode() * 31
        return SmallHelpers.hashStep(level, result, 31) + if (notified) 1 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocaleKey) return false

        if (locale != other.locale) return false
        if (level != other.level) return false
        if (notified != other.notified) return false

        return true
    }

    override fun toString(): String {
        return com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) +
                locale +
                com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) + level +
                com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()) + notified +
                ')'
    }
}
