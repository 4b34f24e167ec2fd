/*
 * Describes a message item carrying a link URL, its label and whether a live agent sent it,
 * passing text and layout fields to MessageViewModel and rendering through LinkInlineControl.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl

/**
 * An [InlineViewModel] of a message that displays a link
 */
class LinkViewModel(
    id: InlineViewModel.Id,
    senderName: String?,
    alignment: Alignment,
    avatarPath: String?,
    message: String,
    val link: String,
    val label:String,
    val isLiveAgentMessage: Boolean
) : MessageViewModel(
    id = id,
    alignment = alignment,
    avatarPath = avatarPath,
    message = message,
    senderName = senderName
) {
    override val controlClass
        get() = LinkInlineControl::class
}
