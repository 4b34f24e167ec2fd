/*
 * Reuses SelectOptionViewModel's option handling for a carousel, fixing alignment to START and
 * naming PictureCarouselInlineControl as renderer.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl

/**
 * The view model for the picture carousel inline control.
 */
class PictureCarouselViewModel(
    id: Id,
    senderName: String?,
    message: String,
    options: List<Option<*>>,
    avatarPath: String?
) : SelectOptionViewModel(id, senderName, alignment = Alignment.START, avatarPath, message, options) {

    override val controlClass = PictureCarouselInlineControl::class

    /**
     * Only initialOptions decides sameness, so a changed message or sender alone is not a visual
     * change.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is PictureCarouselViewModel && otherItem.initialOptions == initialOptions
    }
}
