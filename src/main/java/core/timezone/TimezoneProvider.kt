package core.timezone

import java.util.Locale
import java.util.TimeZone

/**
 * The time zones the spinners offer: getTimezones(false) gives the names shown, getTimezones(true)
 * the zone ids sent to the server (the id TimeZone.getDefault() gives, as the login sends it). Both
 * come from one list, so one position indexes both arrays, and each name contains its id, which is
 * how the spinners find the current zone.
 */
object TimezoneProvider {

    private val regions = listOf("Africa", "America", "Antarctica", "Asia", "Atlantic", "Australia", "Europe", "Indian", "Pacific")

    private val ids: List<String> = TimeZone.getAvailableIDs()
            .filter { it.substringBefore('/') in regions && it.contains('/') } + "UTC"

    fun getTimezones(values: Boolean): Array<String> =
            if (values) ids.toTypedArray()
            else ids.map { "$it (${offsetOf(it)})" }.toTypedArray()

    /**
     * The standard offset from UTC, for example "+05:30" or "-03:00".
     */
    private fun offsetOf(id: String): String {
        val minutes = TimeZone.getTimeZone(id).rawOffset / 60000
        val sign = if (minutes < 0) "-" else "+"
        return String.format(Locale.US, "%s%02d:%02d", sign, Math.abs(minutes) / 60, Math.abs(minutes) % 60)
    }
}
