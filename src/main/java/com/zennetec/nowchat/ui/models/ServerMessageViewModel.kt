/*
 * Carries a server message aligned to START, with a subtype and a streaming flag; it is open so
 * other view models can extend it.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl

open class ServerMessageViewModel(
    id: Id,
    message: String,
    senderName: String?,
    avatarPath: String?,
    val subtype: Subtype = Subtype.REGULAR,
    val streamMessage: Boolean = false
) : MessageViewModel(
    id = id,
    alignment = Alignment.START,
    avatarPath = avatarPath,
    message = message,
    senderName = senderName
) {
    override val controlClass = ServerMessageInlineControl::class

    /**
     * The kinds a server message can have; REGULAR is the default.
     */
    enum class Subtype {
        REGULAR,
        AGENT,
        ERROR
    }
}
