package app.itemstream

import android.content.Context
import android.text.format.DateFormat
import app.request.DateFormatter2
import app.settings2.ClockSettings

/**
 * Helper class to format the time string to the current locale format.
 *
 * @property filterPropertyProvider ClockSettings which provides info about dateTime settings e.g. device timeformat
 */
class TimeFormatHelper (private val filterPropertyProvider: ClockSettings) {
    /**
     * Function to convert from server format to device format
     * @param splitFormatString: A list strings containing date and time string
     * @param context: Context to get the date time format
     */
    fun formatValue(splitFormatString: List<String>, context: Context): String {
        // Index 1 holds the time part. With no time part the result is an empty string.
        return if (splitFormatString.size > 1) {
            // When device time format is not honored, the server time string is returned
            // untouched.
            if (filterPropertyProvider.shouldHonorDeviceTimeFormat()) {
                // The 12-hour path passes isTimeZoneSelected = true. The 24-hour path has no such
                // flag.
                if (DateFormat.is24HourFormat(context)) {
                    DateFormatter2.toTwentyFourHourFormat(splitFormatString[1])
                } else DateFormatter2.toTwelveHourFormat(splitFormatString[1], true)
            } else {
                splitFormatString[1]
            }
        } else {
            ""
        }
    }
}
