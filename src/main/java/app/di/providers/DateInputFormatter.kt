/*
 * Turns a date input's value into display text and records parsed dates in the parameter view
 * model's calendar map. Both paths parse through the view model and switch to UTC when the
 * preference flag is set. Date-only inputs drop the time part, and other inputs follow the
 * device's 12 or 24 hour setting.
 */
package app.di.providers

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import app.di.factories.InputValue
import app.res.R2
import app.settings2.PreferenceFlags
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import logging.Logger2

/**
 * Utility class responsible for formatting date inputs.
 */
class DateInputFormatter(
    private val inputFormScreenPropertyProvider: PreferenceFlags,
    private val parameterViewModel: ParameterViewModel?
) {
    @SuppressLint("SimpleDateFormat")
    private fun formatDate(inputElement: InputElement, dateObject: Any, context: Context): String {
        val atToken = context.resources.getString(R2.string.form_item_at_string)
        // Only the DATE render type leaves out the time. The localized at token is quoted so that
        // it prints literally, giving the month, day and year, then the token, then HH:mm or h:mm
        // with a marker.
        val dateFormat = if (inputElement.attributes?.renderType == RenderType.DATE) {
            SimpleDateFormat("MMM d, yyyy")
        } else {
            if (DateFormat.is24HourFormat(context)) {
                SimpleDateFormat("MMM d, yyyy '${atToken}' HH:mm")
            } else {
                SimpleDateFormat("MMM d, yyyy '${atToken}' h:mm aaa")
            }
        }

        if (inputFormScreenPropertyProvider.isUtcEnabled) {
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
        // With no view model or a null parse result, an empty string is passed to format, and
        // DateFormat.format throws IllegalArgumentException for a non-date object.
        return dateFormat.format(parameterViewModel?.parseDate(dateObject) ?: "")
    }

    fun formatInputValue(inputValue: InputValue<Input>, context: Context): String {
        val inputElement: InputValue<Input> = inputValue
        val dateObject: Any? = inputValue.value

        // A null value gives an empty string. An IllegalArgumentException from formatting is
        // logged and also gives an empty string.
        return if (dateObject != null) {
            try {
                (formatDate(inputElement.inputElement, dateObject, context) ?: "")
            } catch (exception: IllegalArgumentException) {
                Logger2.logError("Unable to parse the date object: $dateObject")
                ""
            }
        } else {
            ""
        }
    }

    fun saveCurrentDateTime(inputValue: InputValue<Input>) {
        val calendar = Calendar.getInstance()
        val dateString = inputValue.value

        try {
            if (inputFormScreenPropertyProvider.isUtcEnabled) {
                calendar.timeZone = TimeZone.getTimeZone("UTC")
            }
            // A missing view model or a null parse result returns early, so nothing is stored. A
            // ParseException instead leaves the current time in the calendar, and that calendar is
            // still stored below.
            val date = parameterViewModel?.parseDate(dateString) ?: return
            calendar.time = date
        } catch (e: ParseException) {
            Logger2.logWarning("Unable to parse dateString in saveCurrentDateTimeToMap")
        }

        parameterViewModel?.calendarMap?.set(inputValue.inputElement.name ?: "", calendar)
    }
}
