package app.analytics

import android.app.Application

class ThermalZones(application: Application) {
    init {
        com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf())
    }

    data class TemperatureReading(@JvmField val label: String, @JvmField val level: Int) {
        constructor() : this("", 0)

        /**
         * Replaces the data-class text: two results of new__4 surround label, followed by level
         * and ')'.
         */
        override fun toString(): String = (StringBuilder()
                .append(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))
                .append(label)
                .append(com.google.gson.internal.for__2.new__4(byteArrayOf(), byteArrayOf()))).append(level).append(')').toString()
    }

    companion object {
        /**
         * Exposed to Java as a static field; it starts as an empty, mutable ArrayList.
         */
        @JvmField
        val DEFAULT_ENTRIES: List<String> = arrayListOf(*arrayOf<String>())
    }
}
