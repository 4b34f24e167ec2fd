/*
 * Wraps a geolocation message for an inline chat item, with the message doubling as the
 * accessibility text and GeolocationCustomControl as the control that renders it.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

/**
 * An [InlineViewModel] of a message that displays geolocation custom message.
 */
class GeolocationCustomViewModel(
    id: InlineViewModel.Id,
    senderName: String?,
    avatarPath: String?,
    val message: String
) : InlineViewModel(
    id = id,
    senderName = senderName,
    avatarPath = avatarPath,
    accessibilityString = message
) {
    override val controlClass: KClass<out InlineControl>
        get() = GeolocationCustomControl::class

    /**
     * Matches on type alone, so a different message still counts as the same visual.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is GeolocationCustomViewModel
    }
}
