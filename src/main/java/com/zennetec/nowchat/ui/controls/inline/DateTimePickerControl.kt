/*
 * Collects a date, then a time of day, and reports their sum as one option. The date is stored in
 * yearMonthDayDate. The time dialog callback and onTimeSelected each add a milliseconds offset to
 * that date before passing the result to the interaction handler.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.zennetec.nowchat.helpers.DateFormatUtils
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * Picks a date, then a time of day, and reports the combined date and time as the selected option
 */
class DateTimePickerControl(
    interactionHandler: UIInteractionHandler,
    val dateUtils: DateFormatUtils
) : DateTimeControl(interactionHandler) {

    override fun onDateSelected(date: Date, context: Context) {
        yearMonthDayDate = date
        ThemeableTimePickerDialogFragment.newInstance({ dialog, hourOfDay, minute, second ->
            val ca = GregorianCalendar(TimeZone.getTimeZone("UTC"))
            ca.time = Date(0)
            ca[Calendar.HOUR_OF_DAY] = hourOfDay
            ca[Calendar.MINUTE] = minute
            ca[Calendar.SECOND] = 0
            ca[Calendar.MILLISECOND] = 0
            dialog?.dismiss()
            val dateTime = Date(yearMonthDayDate.time + ca.time.time)
            // The label falls back to an empty string when formatting returns null, and the value
            // is the raw epoch milliseconds.
            interactionHandler.handleInlineViewModel(
                viewModel,
                Option(dateUtils.formatServerDateTimeToClientDateTime(dateTime.time).orEmpty(), dateTime.time)
            )
        }, false).show(
            (context as AppCompatActivity).supportFragmentManager,
            "timePicker"
        )
    }

    override fun onTimeSelected(millisecondsFromMidnight: Long) {
        // Uses whatever yearMonthDayDate holds, which is Date(0) unless onDateSelected ran first.
        val dateTime = Date(yearMonthDayDate.time + millisecondsFromMidnight)
        interactionHandler.handleInlineViewModel(
            viewModel,
            Option(dateUtils.formatServerDateTimeToClientDateTime(dateTime.time).orEmpty(), dateTime.time)
        )
    }
}
