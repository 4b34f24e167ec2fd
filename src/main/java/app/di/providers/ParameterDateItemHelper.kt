package app.di.providers

import android.content.Context
import android.text.format.DateFormat
import app.di.factories.InputValue
import app.settings2.PreferenceFlags
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import java.util.Date
import java.util.TimeZone

/**
 * Shows the value of a date-time input: prepare parses the stored value (through the view model's
 * parseDate), formatDate prints it in the device's date format, with the time unless the input
 * renders as a date only, in UTC when the UTC preference is on. An empty value shows the
 * placeholder.
 */
class ParameterDateItemHelper(
    private val preferenceFlags: PreferenceFlags,
    private val viewModel: ParameterViewModel,
) {
    private var date: Date? = null

    fun prepare(inputValue: InputValue<Input>) {
        date = viewModel.parseDate(inputValue.value)
    }

    fun formatDate(inputValue: InputValue<Input>, context: Context): String {
        val value = date ?: return inputValue.inputElement.placeholder ?: ""
        val timeZone = if (preferenceFlags.useUtc()) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
        val dateFormat = DateFormat.getDateFormat(context).apply { this.timeZone = timeZone }
        if (inputValue.inputElement.attributes?.renderType == RenderType.DATE) {
            return dateFormat.format(value)
        }
        val timeFormat = DateFormat.getTimeFormat(context).apply { this.timeZone = timeZone }
        return dateFormat.format(value) + " " + timeFormat.format(value)
    }
}
