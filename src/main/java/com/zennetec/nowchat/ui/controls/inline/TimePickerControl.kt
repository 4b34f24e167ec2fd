/*
 * Converts the milliseconds since midnight from the time picker into an HH:mm:ss string. It sends
 * that string through the interaction handler, together with a label in the user's format. A date
 * pick is refused with an exception.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.content.Context
import com.zennetec.nowchat.helpers.DateFormatUtils
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The time picker control: the picked time is shown in the user's format and sent as HH:mm:ss.
 */
class TimePickerControl(
    interactionHandler: UIInteractionHandler,
    val dateUtils: DateFormatUtils
) : DateTimeControl(interactionHandler) {

    /**
     * Declared to return Nothing, so a date that reaches this control always throws.
     */
    override fun onDateSelected(date: Date, context: Context): Nothing {
        throw Exception("Time picker can't handleInlineViewModel dates")
    }

    override fun onTimeSelected(millisecondsFromMidnight: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(millisecondsFromMidnight)
        // Minutes and seconds are taken modulo 60 but hours are not, so 45,296,000 ms becomes
        // 12:34:56.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisecondsFromMidnight) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisecondsFromMidnight) % 60
        // Locale.US keeps ASCII digits in the value sent to the server. The displayed label falls
        // back to this same string when the conversion to the user's format returns null.
        val serverTime = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        interactionHandler.handleInlineViewModel(
            viewModel,
            Option(dateUtils.formatServerTimeToClientTime(serverTime) ?: serverTime, serverTime)
        )
    }
}
