/*
 * Represents an image sent as a client message, passing its URL to ClientMessageViewModel as the
 * message text together with the sync status, and rendering through ImageResponseControl.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState
import kotlin.reflect.KClass

/**
 * An [InlineViewModel] used to represent an image response chat message.
 */
class ImageResponseClientMessageViewModel(
    id: InlineViewModel.Id,
    val imageUrl: String,
    accessibilityString: String,
    syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
) : ClientMessageViewModel(
    id = id,
    accessibilityString = accessibilityString,
    syncStatus = syncStatus,
    message = imageUrl
) {
    override val controlClass: KClass<out InlineControl>
        get() = ImageResponseControl::class

    /**
     * Adds two checks to the parent's comparison: the other item must be of this type and have the
     * same syncStatus. Items that differ only in sync status are therefore not treated as visually
     * the same.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return super.hasSameVisualRepresentation(otherItem) &&
                otherItem is ImageResponseClientMessageViewModel &&
                otherItem.syncStatus == this.syncStatus
    }
}
