/*
 * Data class holding one battery reading (time, level, type and day), each defaulting to zero. Its
 * toString is overridden, while equals, hashCode and copy come from the data class.
 */
package app.norroria.cleaner.db

import com.google.gson.internal.for__2

data class BatteryUseRecord(
    var time: Long = 0,
    var level: Int = 0,
    var type: Int = 0,
    var day: Int = 0,
) {
    override fun toString(): String {
        return StringBuilder()
            .append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(time)
            .append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(level)
            .append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(type)
            .append(for__2.new__4(byteArrayOf(), byteArrayOf())).append(day)
            .append(')')
            .toString()
    }
}
