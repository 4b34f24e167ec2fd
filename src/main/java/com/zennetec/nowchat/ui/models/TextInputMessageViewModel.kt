/*
 * Models text the user typed as an end-aligned message with an avatar, drawn by
 * ClientMessageInlineControl, and keeps the inherited visual comparison.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class TextInputMessageViewModel(
    id: Id,
    message: String,
    avatarPath: String
) : MessageViewModel(
    id = id,
    alignment = Alignment.END,
    message = message,
    avatarPath = avatarPath
) {
    override val controlClass: KClass<out InlineControl> get() {
        return ClientMessageInlineControl::class
    }
}
