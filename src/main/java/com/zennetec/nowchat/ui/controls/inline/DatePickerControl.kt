/*
 * Date-only picker that reports a chosen date as an option, labelled with the client date format
 * and valued with the server date format.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.content.Context
import com.zennetec.nowchat.helpers.DateFormatUtils
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import java.util.Date

/**
 * Date-only variant of [DateTimeControl]: reports the selected date as an option; time selection is not supported
 */
class DatePickerControl(
    interactionHandler: UIInteractionHandler,
    val dateUtils: DateFormatUtils
) : DateTimeControl(interactionHandler) {

    /**
     * Returns Nothing because every call throws, so time picks must never be routed here.
     */
    override fun onTimeSelected(millisecondsFromMidnight: Long): Nothing {
        throw Exception("Date picker can't handleInlineViewModel times")
    }

    override fun onDateSelected(date: Date, context: Context) {
        // Uses the lateinit viewModel, which getViewConfig must have set first.
        interactionHandler.handleInlineViewModel(
            viewModel,
            Option(dateUtils.formatDateToClientDate(date), dateUtils.formatDateToServerDate(date))
        )
    }
}
