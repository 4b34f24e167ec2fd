/*
 * Turns day and hour offsets from template attributes into absolute min and max instants measured
 * from the current time. update stores the offsets and turns both limits off when the min would
 * fall after the max. The getters build a fresh instant from a new Calendar on every call, so the
 * limits move with the clock.
 */
package app.parameter.inject

import javax.inject.Provider
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import java.util.Calendar

class DateRangeLimits(private val calendarProvider: Provider<Calendar>) {

    private var maxRangeDays: Int? = null
    private var maxRangeHours: Int? = null
    private var minRangeDays: Int? = null
    private var minRangeHours: Int? = null

    private var enabled = true

    /**
     * Seconds are set to 0 to match DateRangeValidator.validate, which also sets second 0 on the
     * picked date before comparing.
     */
    private fun newCalendar() = calendarProvider.get().apply {
        set(Calendar.SECOND, 0)
    }

    fun getMaxRangeMillis(): Long? {
        // The offsets add up: maxRangeDays=1 with maxRangeHours=-2 gives now plus 22 hours. Either
        // offset alone is enough to produce a limit.
        if (!enabled || (maxRangeDays == null && maxRangeHours == null)) return null
        val maxRangeDate = newCalendar().apply {
            maxRangeDays?.run { add(Calendar.DAY_OF_MONTH, this) }
            maxRangeHours?.run { add(Calendar.HOUR_OF_DAY, this) }
        }.timeInMillis
        return maxRangeDate
    }

    fun getMinRangeMillis(): Long? {
        if (!enabled || (minRangeDays == null && minRangeHours == null)) return null
        val minRangeDate = newCalendar().apply {
            minRangeDays?.run { add(Calendar.DAY_OF_MONTH, this) }
            minRangeHours?.run { add(Calendar.HOUR_OF_DAY, this) }
        }.timeInMillis
        return minRangeDate
    }

    fun update(attributes: Attributes?) {
        if (attributes == null) return
        maxRangeDays = attributes.maxRangeDays?.toInt()
        maxRangeHours = attributes.maxRangeHours?.toInt()
        minRangeDays = attributes.minRangeDays?.toInt()
        minRangeHours = attributes.minRangeHours?.toInt()

        // Enabled is reset first so a prior disabled state does not hide the new limits.
        enabled = true
        val maxRangeMillis = getMaxRangeMillis()
        val minRangeMillis = getMinRangeMillis()

        // For example, a min of plus 3 days with a max of plus 1 day puts the min after the max,
        // so enabled becomes false and both getters return null until the next update.
        enabled = maxRangeMillis == null || minRangeMillis == null || minRangeMillis <= maxRangeMillis
    }
}
