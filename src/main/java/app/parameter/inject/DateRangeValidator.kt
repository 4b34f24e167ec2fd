/*
 * Checks a picked date and time against the limits from DateRangeLimits and reports which bound,
 * if any, it crosses. The result carries that bound's instant so callers can clamp to it. maxDate
 * and minDate expose the same limits for a DatePicker.
 */
package app.parameter.inject

import javax.inject.Provider
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import java.util.Calendar

class DateRangeValidator(
    private val calendarProvider: Provider<Calendar>,
    private val dateRange: DateRangeLimits
) {

    val maxDate
        get() = dateRange.getMaxRangeMillis()

    val minDate
        get() = dateRange.getMinRangeMillis()

    fun update(attributes: Attributes?) = dateRange.update(attributes)

    fun validate(year: Int, month: Int, day: Int, hour: Int, minute: Int): DateRangeValidationResult {
        val minRangeDate = dateRange.getMinRangeMillis()
        val maxRangeDate = dateRange.getMaxRangeMillis()
        val currentDate = calendarProvider.get().also {
            it.set(year, month, day, hour, minute, 0)
        }.timeInMillis

        // The min check runs first, so it wins if both bounds are crossed. A date exactly equal to
        // a bound is Valid. month is zero-based, as Calendar.set expects.
        return when {
            minRangeDate != null && minRangeDate > currentDate ->
                DateRangeValidationResult.MinDateExceeded(minRangeDate)
            maxRangeDate != null && maxRangeDate < currentDate ->
                DateRangeValidationResult.MaxDateExceeded(maxRangeDate)
            else -> DateRangeValidationResult.Valid
        }
    }

    sealed class DateRangeValidationResult {
        class MaxDateExceeded(val maxRangeDate: Long) : DateRangeValidationResult()
        class MinDateExceeded(val minRangeDate: Long) : DateRangeValidationResult()
        object Valid : DateRangeValidationResult()
    }
}
