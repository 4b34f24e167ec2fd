package app.clock

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.databinding.BindingAdapter
import app.request.DateFormatter2
import app.res.ResourceIds3
import app.settings2.AppSettings
import com.zennetec.sdk.mam.ui.views.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ClockTimeBinder (
    private val activityStreamPropertyProvider: AppSettings
) {

    /**
     * Starts from a 12-hour pattern with seconds. Seconds are dropped unless compact mode is on,
     * and the device 24-hour setting is applied only when the provider says to honor it.
     */
    private fun formatTimePattern(context: Context): String {
        var timePattern = "h:mm:ss a"
        if (!activityStreamPropertyProvider.isCompactMode) {
            timePattern = DateFormatter2.removeSeconds(timePattern)
        }

        if (activityStreamPropertyProvider.shouldHonorDeviceTimeFormat()) {
            // The device preference replaces the hour style of the pattern built above, so the
            // seconds choice made first is carried through.
            timePattern = if (DateFormat.is24HourFormat(context)) {
                DateFormatter2.toTwentyFourHourFormat(timePattern)
            } else {
                DateFormatter2.toTwelveHourFormat(timePattern, activityStreamPropertyProvider.isCompactMode)
            }
        }

        return timePattern
    }

    /**
     * Data bind method for displaying a combined date and time string.
     *
     * The date uses the device's medium date format and the time uses the configured
     * time pattern; both are shown in UTC when the provider asks for it. The string
     * resource that combines them depends on the locale's layout direction.
     */
    @BindingAdapter("clockTime")
    fun bindClockTime(tv: TextView, date: Date?) {
        // A null date leaves the previous text in place, so a recycled view may still show an
        // earlier value.
        if (date == null) return

        val dateFormat = DateFormat.getMediumDateFormat(tv.context)
        val timeFormat =
            SimpleDateFormat(
                formatTimePattern(tv.context),
                Locale.getDefault()
            )

        // Both formatters need the zone set, or the date and time could fall on different days
        // near midnight.
        if (activityStreamPropertyProvider.shouldUseUtcTimeZone()) {
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            timeFormat.timeZone = TimeZone.getTimeZone("UTC")
        }

        val formattedDate = dateFormat.format(date)
        val formattedTime = timeFormat.format(date)

        // Left-to-right locales use the date-first resource and all others use the time-first one.
        // Both resources receive the date as the first argument and the time as the second.
        val isLTR = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR
        val combined =
            tv.resources.getString(
                if (isLTR) ResourceIds3.utction_record_displaydatefirst else ResourceIds3.utction_record_displaytimefirst,
                formattedDate, formattedTime
            )

        tv.text = combined
    }
}
