/*
 * Models a divider row with no alignment or accessibility text, identified by a message ID plus
 * another ID.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.SeparatorControl

class SeparatorViewModel(messageId: String?, otherId: String) : InlineViewModel(
    Id(messageId, otherId),
    Alignment.NONE,
    accessibilityString = null,
    accessibilityStringRes = null
) {
    override val controlClass = SeparatorControl::class

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) = true
}
