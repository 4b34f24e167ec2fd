/*
 * Models a carousel of cards with no alignment and no accessibility string resource. It keeps the
 * sender name and feedback state in the base class, and CardCarouselInlineControl renders it.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import kotlin.reflect.KClass

class CardCarouselViewModel(
    id: Id,
    senderName: String?,
    val cards: List<CardOption>,
    feedbackState: FeedbackState,
) : InlineViewModel(
    id = id,
    alignment = Alignment.NONE,
    senderName = senderName,
    accessibilityStringRes = null,
    feedbackState = feedbackState,
) {
    override val stringRepresentation: String = "" // A list of cards doesn't have a string representation
    override val controlClass: KClass<out InlineControl> = CardCarouselInlineControl::class

    /**
     * Card equality depends on CardOption's equals. feedbackState is also compared, so a feedback
     * change alone counts as a visual change, while senderName is not compared.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is CardCarouselViewModel &&
                otherItem.cards == cards &&
                otherItem.feedbackState == feedbackState
    }
}
