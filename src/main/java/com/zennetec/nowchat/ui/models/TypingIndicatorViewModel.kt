/*
 * Models a typing indicator drawn by TypingIndicatorControl, with an optional latency message.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl
import kotlin.reflect.KClass

class TypingIndicatorViewModel(
    messageId: String?,
    avatarPath: String?,
    private val latencyResponse: String? = null,
) : InlineViewModel(
    id = Id(messageId, TYPING_INDICATOR_ID),
    avatarPath = avatarPath,
    accessibilityString = null,
    accessibilityStringRes = null
) {
    companion object {
        /**
         * Paired with messageId to form the Id, so every indicator for the same message id has an
         * equal Id.
         */
        const val TYPING_INDICATOR_ID = "typing_indicator_id"
    }

    override val controlClass: KClass<out InlineControl> get() {
        return TypingIndicatorControl::class
    }

    /**
     * Compares only the type, avatar and latency text; id is not compared.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is TypingIndicatorViewModel
            && otherItem.avatarPath == avatarPath
            && otherItem.latencyResponse == latencyResponse
    }

    /**
     * Gives an empty string when latencyResponse is null, so the control always receives non-null
     * text.
     */
    val latencyResponseString: String
        get() = latencyResponse ?: ""
}
