/*
 * Picks the date-time pattern. By default it is the fixed 12-hour pattern. When settings say to
 * honor the device format, DateFormatter2 turns it into a 24- or 12-hour form, following the
 * device setting.
 */
package datetime

import android.content.Context
import android.text.format.DateFormat
import app.request.DateFormatter2
import app.settings2.TimeSettings

class DateTimePatternProvider(
    private val offlineSettingsPropertyProvider: TimeSettings,
    private val context: Context
) {

    fun getPattern(): String {
        return if (offlineSettingsPropertyProvider.shouldHonorDeviceTimeFormat()) {
            // Follow the device's 12/24-hour setting
            if (DateFormat.is24HourFormat(context)) {
                DateFormatter2.toTwentyFourHourFormat("yyyy-MM-dd h:mm a")
            } else {
                DateFormatter2.toTwelveHourFormat("yyyy-MM-dd h:mm a", false)
            }
        } else {
            "yyyy-MM-dd h:mm a"
        }
    }

}
