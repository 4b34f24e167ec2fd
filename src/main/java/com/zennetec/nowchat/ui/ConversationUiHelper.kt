/*
 * Decides whether a chat row shows its sender label. A row shows one only when it is a server
 * message (start-aligned or a synthesized response) and either the row before it is not a server
 * message, or the row is not streaming and more than five minutes separate the two. A missing
 * timestamp on either row counts as a gap, so the label shows.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.StreamingResponseViewModel
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import java.util.concurrent.TimeUnit

class ConversationUiHelper {
    private val fiveMinutes = TimeUnit.MINUTES.toMillis(5)

    private fun isServerMessage(item: InlineViewModel): Boolean {
        return item.alignment == Alignment.START || item is SynthesizedResponseViewModel
    }

    private fun moreThanFiveMinutesBetweenMessages(
        item: InlineViewModel,
        previousItem: InlineViewModel,
    ): Boolean {
        return if (item.date != null && previousItem.date != null) {
            // Example: rows 6 minutes apart give 360000 > 300000, so the sender shows; rows
            // exactly 5 minutes apart do not.
            item.date!! - previousItem.date!! > fiveMinutes
        } else {
            true
        }
    }

    private fun shouldDisplaySenderOnServerMessage(
        previousItem: InlineViewModel?,
        item: InlineViewModel,
    ): Boolean {
        return if (previousItem == null || !isServerMessage(previousItem)) {
            true
        } else if (item is StreamingResponseViewModel) false
        else moreThanFiveMinutesBetweenMessages(item, previousItem = previousItem)
    }

    fun shouldDisplaySender(
        item: InlineViewModel,
        previousItem: InlineViewModel?,
    ): Boolean {
        return if (!isServerMessage(item)) false
        else shouldDisplaySenderOnServerMessage(previousItem, item)
    }
}
