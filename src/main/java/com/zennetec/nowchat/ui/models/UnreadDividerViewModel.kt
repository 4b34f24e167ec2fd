/*
 * Models the divider marking unread messages, drawn by UnreadDividerControl. Its content
 * description comes from a string resource, and its Id is built from messageId and otherId.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl
import kotlin.reflect.KClass

class UnreadDividerViewModel(
    messageId: String?,
    otherId: String,
) : InlineViewModel(
    id = Id(messageId, otherId),
    alignment = Alignment.NONE,
    accessibilityString = null,
    accessibilityStringRes = R.string.unread_divider_content_description
) {
    override val controlClass: KClass<out InlineControl> get() {
        return UnreadDividerControl::class
    }

    /**
     * Returns true for any item, so the divider is never reported as visually changed.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return true
    }
}
