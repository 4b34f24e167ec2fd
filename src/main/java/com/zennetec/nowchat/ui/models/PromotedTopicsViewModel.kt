/*
 * Describes a topics button carrying categories and promoted topics; its button text doubles as
 * the accessibility string, and it can start hidden.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.PromotedTopicsButtonControl

class PromotedTopicsViewModel(
    id: Id,
    val allTopicsButtonText: String,
    val categories: List<TopicPickerCategory>,
    val promotedTopics: List<Option<String>>,
    isHidden: Boolean = false,
) : InlineViewModel(
    id = id,
    accessibilityString = allTopicsButtonText,
    isHidden = isHidden
) {
    override val controlClass = PromotedTopicsButtonControl::class

    /**
     * Categories and promotedTopics are left out, so only the button text and hidden flag mark a
     * change.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is PromotedTopicsViewModel &&
                otherItem.allTopicsButtonText == allTopicsButtonText &&
                otherItem.isHidden == isHidden
    }
}
