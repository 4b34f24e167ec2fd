/*
 * Models a skip-question button whose text also serves as its accessibility string.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl

class SkipQuestionButtonViewModel(
    id: Id,
    senderName: String?,
    val skipQuestionButtonText: String,
) : InlineViewModel(
    id = id,
    senderName = senderName,
    accessibilityString = skipQuestionButtonText
) {
    override val controlClass = SkipQuestionButtonControl::class

    /**
     * Only the button text is compared, so a change of sender name alone is not treated as a
     * visual change.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) =
        otherItem is SkipQuestionButtonViewModel && skipQuestionButtonText == otherItem.skipQuestionButtonText
}
