package app.util

/** Sizes as the screens show them: "12.3 MB", or split into the number and its unit. */
object SizeFormatter {

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /** The size with [decimals] decimals and its unit, e.g. "12.3 MB". */
    fun formatSize(decimals: Int, bytes: Long): String {
        val parts = splitSize(decimals, bytes)
        return parts[0] + " " + parts[1]
    }

    fun formatSize(bytes: Long): String = formatSize(1, bytes)

    /** [number, unit]: mode 0 or 1 is a size in bytes with that many decimals, mode 2 a duration in ms (seconds). */
    fun splitSize(mode: Int, value: Long): Array<String> {
        if (mode == 2) {
            return arrayOf(String.format("%.1f", value / 1000.0), "s")
        }
        var size = value.coerceAtLeast(0L).toDouble()
        var unit = 0
        while (size >= 1024 && unit < UNITS.size - 1) {
            size /= 1024
            unit++
        }
        return arrayOf(String.format("%." + mode + "f", size), UNITS[unit])
    }
}
