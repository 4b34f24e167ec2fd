/*
 * Models an inline button that carries a list of topic categories and uses its button text as its
 * accessibility string. AllTopicsButtonControl renders it, and the hidden flag goes to the base
 * class.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.AllTopicsButtonControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class AllTopicsButtonViewModel(
    id: Id,
    val allTopicsButtonText: String,
    val topics: List<TopicPickerCategory>,
    isHidden: Boolean = false
): InlineViewModel(id, accessibilityString = allTopicsButtonText, isHidden = isHidden) {

    override val controlClass: KClass<out InlineControl> = AllTopicsButtonControl::class

    /**
     * Topics are not compared, so two buttons with equal text and hidden flag but different topic
     * lists count as visually the same.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is AllTopicsButtonViewModel &&
                otherItem.allTopicsButtonText == allTopicsButtonText &&
                otherItem.isHidden == isHidden
    }
}
