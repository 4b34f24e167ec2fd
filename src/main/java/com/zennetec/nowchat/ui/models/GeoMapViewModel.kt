/*
 * Holds a map location and its message for an inline chat item, reusing the message as the
 * accessibility text and binding the item to GeoMapCustomControl.
 */
package com.zennetec.nowchat.ui.models

import com.google.android.gms.maps.model.LatLng
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl
import kotlin.reflect.KClass

/**
 * An [InlineViewModel] of a message that displays a map image.
 */
class GeoMapViewModel(
    id: InlineViewModel.Id,
    senderName: String?,
    avatarPath: String?,
    val latLng: LatLng,
    val message: String
) : InlineViewModel(
    id = id,
    senderName = senderName,
    avatarPath = avatarPath,
    accessibilityString = message
) {
    override val controlClass: KClass<out InlineControl>
        get() = GeoMapCustomControl::class

    /**
     * Any other GeoMapViewModel counts as visually identical, whatever its latLng or message.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is GeoMapViewModel
    }
}
