/*
 * Describes a card built from a named template and a map of values, optionally tied to an Option,
 * with caller-supplied text and accessibility strings, and shown by OutputCardControl.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl
import kotlin.reflect.KClass

class OutputCardViewModel(
    id: Id,
    senderName: String?,
    alignment: Alignment,
    accessibilityString: String,
    avatarPath: String?,
    val templateName: String,
    val cardValues: Map<String, Any?>,
    val cardOption: Option<*>?,
    override val stringRepresentation: String?
) : InlineViewModel(id, alignment, senderName, avatarPath,
    accessibilityString = accessibilityString) {

    override val controlClass: KClass<out InlineControl> get() {
        return OutputCardControl::class
    }

    /**
     * Two cards look alike only when every shown field matches, including selection state and the
     * attached option; the values map compares by entries, so distinct map instances with equal
     * keys and values count as equal.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is OutputCardViewModel
                && otherItem.accessibilityString == this.accessibilityString
                && otherItem.templateName == this.templateName
                && otherItem.cardValues == this.cardValues
                && otherItem.stringRepresentation == this.stringRepresentation
                && otherItem.isSelected == this.isSelected
                && otherItem.cardOption == this.cardOption
    }
}
