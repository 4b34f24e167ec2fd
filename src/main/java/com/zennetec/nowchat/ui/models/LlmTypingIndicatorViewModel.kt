/*
 * Describes the row that shows the language model typing indicator, with optional latency text.
 * Its id pairs the message id with one fixed constant, so each message has at most one such id,
 * and only the latency text decides visual equality and partial updates.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl
import kotlin.reflect.KClass

class LlmTypingIndicatorViewModel(
    messageId: String?,
    val latencyResponse: String? = null
) : InlineViewModel(
    Id(
        messageId,
        TYPING_INDICATOR_ID
    ),
    avatarPath = null,
    accessibilityString = null,
    accessibilityStringRes = null
) {

    /**
     * When the new item is also a typing indicator with different latency text, that new text
     * itself is the payload, so a change from some text to null returns null instead of the
     * parent's payload.
     */
    override fun getChangePayload(newItem: InlineViewModel): Any? {
        if (newItem is LlmTypingIndicatorViewModel) {
            val latencyResponse = newItem.latencyResponse

            if (latencyResponse != this.latencyResponse) {
                return latencyResponse
            }
        }

        return super.getChangePayload(newItem)
    }

    override val controlClass: KClass<out InlineControl> get() {
        return LlmTypingIndicatorControl::class
    }

    /**
     * Gives the latency text for display, or an empty string when none was set.
     */
    fun getLatencyResponseString(): String {
        return latencyResponse.orEmpty()
    }

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) =
        otherItem is LlmTypingIndicatorViewModel &&
                otherItem.latencyResponse == latencyResponse

    companion object {
        const val TYPING_INDICATOR_ID = "llm_typing_indicator_id"
    }
}
