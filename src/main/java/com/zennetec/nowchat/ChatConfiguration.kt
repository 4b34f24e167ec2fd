/*
 * Immutable value types for optional chat settings: a close prompt, disabled features,
 * conversation options, button settings for the UI, and extra context data.
 */
package com.zennetec.nowchat

import android.graphics.drawable.Drawable

/**
 * Every property defaults to null, so ChatConfiguration() is valid and sets nothing.
 */
data class ChatConfiguration(
        val closePrompt: ClosePrompt? = null,
        val disabledFeatures: List<Feature>? = null,
        val conversationOptions: List<ConversationOption>? = null,
        val uiConfiguration: UIConfiguration? = null,
        val contextData: Map<String, Any>? = null
) {
    data class UIConfiguration(
            val closeButton: CloseButton? = null,
            val attachmentUploadButton: AttachmentUploadButton? = null
    )
    data class CloseButton(val icon: Drawable?)
    data class AttachmentUploadButton(val isVisible: Boolean = true)

    /**
     * Only message and acceptButtonTitle are required; header and declineButtonTitle may be left
     * null.
     */
    data class ClosePrompt(
            val header: String? = null,
            val message: String,
            val acceptButtonTitle: String,
            val declineButtonTitle: String? = null
    )
    enum class Feature {
        START_NEW_CONVERSATION
    }
    enum class ConversationOption {
        FORCE_NEW_CONVERSATION,
        END_CONVERSATION_ON_EXIT
    }
}
