/*
 * Message row carrying link items, shown by MultiLinkInlineControl; its inherited visual
 * comparison ignores the link items.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl
import kotlin.reflect.KClass

class MultiLinkViewModel(
    id: Id,
    senderName: String?,
    alignment: Alignment,
    avatarPath: String?,
    message: String,
    val multiLinkItems: List<MultiLinkItem>
) : MessageViewModel(id, alignment, avatarPath, message, senderName) {
    override val controlClass: KClass<MultiLinkInlineControl> get() {
        return MultiLinkInlineControl::class
    }
}
