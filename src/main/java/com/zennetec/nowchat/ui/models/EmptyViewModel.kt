/*
 * Models a placeholder inline item built from a raw message id string, with no alignment and no
 * accessibility string resource. EmptyInlineControl renders it.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class EmptyViewModel(messageId: String): InlineViewModel(Id(messageId), Alignment.NONE, accessibilityStringRes = null) {
    override val controlClass: KClass<out InlineControl> = EmptyInlineControl::class

    /**
     * Returns true for any item, including items of other types.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return true
    }
}
