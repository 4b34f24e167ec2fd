/*
 * Connects a DateRangeValidator to a DatePicker. apply copies the current min and max limits onto
 * the picker, toCalendar turns the picked fields into a Calendar held inside those limits, and
 * update refreshes the limits from template attributes. Call update before apply so the picker
 * shows the latest limits.
 */
package app.parameter.inject

import android.widget.DatePicker
import javax.inject.Provider
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import java.util.Calendar

/**
 * DatePickerRangeBinder включает в себя min/max calendar для DatePicker
 *
 */
internal class DatePickerRangeBinder(
    private val validator: DateRangeValidator,
    private val calendarProvider: Provider<Calendar>
) {

    fun apply(datePicker: DatePicker) {
        validator.maxDate?.let(datePicker::setMaxDate)
        validator.minDate?.let(datePicker::setMinDate)
    }

    /**
     * A pick outside the range snaps to the exact instant of the bound it crosses, including that
     * bound's time of day. For example, with a max of now plus 2 days, picking 5 days ahead
     * returns that max. Only a Valid pick uses the given fields.
     */
    fun toCalendar(year: Int, month: Int, day: Int, hour: Int, minute: Int): Calendar =
        calendarProvider.get().also { calendar ->
            when (val validationResult = validator.validate(year, month, day, hour, minute)) {
                is DateRangeValidator.DateRangeValidationResult.MaxDateExceeded ->
                    calendar.timeInMillis = validationResult.maxRangeDate
                is DateRangeValidator.DateRangeValidationResult.MinDateExceeded ->
                    calendar.timeInMillis = validationResult.minRangeDate
                DateRangeValidator.DateRangeValidationResult.Valid -> {
                    calendar.set(year, month, day, hour, minute)
                }
            }
        }

    fun update(attributes: Attributes?) {
        validator.update(attributes)
    }
}
