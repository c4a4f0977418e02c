package app.util

import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/** Dates and times as the lists show them. */
object TimeFormatter {

    /** Date and time in the user's locale. */
    fun formatDateTime(millis: Long): String {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(millis))
    }

    /** Millis at 00:00 today. */
    fun startOfToday(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
