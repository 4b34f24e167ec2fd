/*
 * Formats an epoch-millisecond timestamp as a date-and-time string that follows the device locale
 * and two accessibility settings: whether to honor the device's 12/24-hour choice and whether to
 * render in UTC. A base pattern is picked by language and then optionally rewritten for the hour
 * style through DateFormatter2. Arabic locales take a split path that formats date and time
 * separately, while every other locale formats with one pattern.
 */
package app.config2

import android.content.Context
import android.text.format.DateFormat
import app.settings2.AccessibilitySettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimestampFormatter(private val settingsPropertyProvider: AccessibilitySettings, private val context:Context) {
    companion object {
        /**
         * Used for every language except Arabic. For example, millis 0 in UTC under an English
         * locale, with device time format not honored, gives "1/1/70 12:00 AM".
         */
        private const val DEFAULT_FORMAT = "M/d/yy h:mm a"
    }

    fun format2(millis: Long): String {
        val loc = Locale.getDefault()
        var baseFormat: String = DEFAULT_FORMAT
        // Arabic starts from a date-only pattern, because its time is appended later by a separate
        // formatter.
        if (loc.language == "ar"){
            baseFormat = "dd/MM/yyyy"
        }
        // When the setting is off, the base pattern is used unchanged whatever the device hour
        // style is.
        val evaluatedFormat = if (settingsPropertyProvider.shouldHonorDeviceTimeFormat()) {
            if (DateFormat.is24HourFormat(context)) {
                app.request.DateFormatter2.toTwentyFourHourFormat(baseFormat)
            } else {
                app.request.DateFormatter2.toTwelveHourFormat(baseFormat, formatHasSeconds = false)
            }
        } else baseFormat
        if (loc.language == "ar") {
            // The date part is rendered with Locale.US so its digits stay Western, while the time
            // part uses the device locale; both honor the UTC setting.
            val dateOut = SimpleDateFormat(evaluatedFormat, Locale.US)
            // This repeats the check from the hour-style choice above so the time half matches it:
            // "H:mm" for 24-hour, otherwise "h:mm a".
            val timePattern = if (settingsPropertyProvider.shouldHonorDeviceTimeFormat() && DateFormat.is24HourFormat(context)) "H:mm" else "h:mm a"
            val timeOut = SimpleDateFormat(timePattern, loc)
            if (settingsPropertyProvider.useUtcTimeZone()) {
                dateOut.timeZone = TimeZone.getTimeZone("UTC")
                timeOut.timeZone = TimeZone.getTimeZone("UTC")
            }
            val dateStr = dateOut.format(Date(millis))
            val timeStr = timeOut.format(Date(millis))
            return "$dateStr $timeStr"
        } else {
            // One formatter renders date and time together in the device locale and the default
            // time zone unless UTC is requested.
            val sdf = SimpleDateFormat(evaluatedFormat, Locale.getDefault())

            if (settingsPropertyProvider.useUtcTimeZone()) {
                sdf.timeZone = TimeZone.getTimeZone("UTC")
            }

            return sdf.format(Date(millis))
        }
    }
}
