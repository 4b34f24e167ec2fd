/*
 * Plain-text row with no alignment or avatar, shown by MoreMultipartInlineControl; two such rows
 * look the same exactly when their text matches.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl
import kotlin.reflect.KClass

class MoreMultipartViewModel(
    id: Id,
    senderName: String?,
    val text: String
) : InlineViewModel(id, Alignment.NONE, senderName, accessibilityString = null) {
    override val controlClass: KClass<MoreMultipartInlineControl> get() {
        return MoreMultipartInlineControl::class
    }

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) =
        otherItem is MoreMultipartViewModel &&
                otherItem.text == text
}
