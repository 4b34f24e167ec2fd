/*
 * Describes an image shown in the chat by URL, with caller-supplied alignment and accessibility
 * text, rendered by ImageOutputControl.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class ImageOutputViewModel(
    id: InlineViewModel.Id,
    senderName: String?,
    alignment: Alignment,
    avatarPath: String?,
    val imageUrl: String,
    accessibilityString: String
) : InlineViewModel(
    id = id,
    alignment = alignment,
    senderName = senderName,
    avatarPath = avatarPath,
    accessibilityString = accessibilityString
) {
    override val controlClass: KClass<out InlineControl>
        get() = ImageOutputControl::class
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        // True only when the other item is an ImageOutputViewModel with an equal imageUrl; any
        // other type yields null, which never equals the non-null URL.
        return (otherItem as? ImageOutputViewModel)?.imageUrl == imageUrl
    }
}
