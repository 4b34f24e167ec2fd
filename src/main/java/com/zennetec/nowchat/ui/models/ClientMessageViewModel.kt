/*
 * Models a message sent by the client, always given END alignment and null as the base class's
 * third argument. It adds a sync status and a mask type on top of MessageViewModel, and
 * ClientMessageInlineControl renders it.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState
import kotlin.reflect.KClass

open class ClientMessageViewModel(
    id: Id,
    message: String,
    val syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    accessibilityString: String? = null,
    val maskType: TextInputTransformer.MaskType = TextInputTransformer.MaskType.NONE,
) : MessageViewModel(id, Alignment.END, null, message, accessibilityString = accessibilityString) {

    override val controlClass: KClass<out InlineControl> = ClientMessageInlineControl::class

    /**
     * The base comparison runs first. The sync status is then compared, so a change in sync status
     * alone counts as a visual change, while maskType is not compared at all.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return super.hasSameVisualRepresentation(otherItem) &&
                otherItem is ClientMessageViewModel &&
                otherItem.syncStatus == syncStatus
    }
}
