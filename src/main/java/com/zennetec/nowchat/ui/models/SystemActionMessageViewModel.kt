/*
 * Models an end-aligned system action message with no avatar, rendered by
 * SystemActionMessageControl. It carries a mask type that defaults to NONE.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import kotlin.reflect.KClass

open class SystemActionMessageViewModel(
    id: Id,
    message: String,
    accessibilityString: String? = null,
    val maskType: TextInputTransformer.MaskType = TextInputTransformer.MaskType.NONE,
) : MessageViewModel(
    id = id,
    alignment = Alignment.END,
    avatarPath = null,
    message = message,
    accessibilityString = accessibilityString
) {
    override val controlClass: KClass<out InlineControl> get() {
        return SystemActionMessageControl::class
    }

    /**
     * Requires MessageViewModel's own checks to pass and the other item to be this type.
     * Subclasses also pass the type test, and maskType is not compared.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return super.hasSameVisualRepresentation(otherItem)
                && otherItem is SystemActionMessageViewModel
    }
}
