package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.menu.CarouselFeedbackItem
import com.zennetec.nowchat.ui.models.FeedbackState
import com.zennetec.nowchat.ui.models.Option
import kotlinx.coroutines.flow.StateFlow

/**
 * Representation of a card in the carousel
 *
 * @property cardIndex Index of the card
 * @property feedbackState Defaults to FeedbackState.FeedbackDisabled()
 * @property stringRepresentation Text representation of the card
 */
data class CardOption(
    val cardName: String,
    val cardData: Map<String, Any?>,
    override val messageId: String,
    val responseValue: Option<*>?,
    override val cardIndex: Int?,
    override val feedbackState: FeedbackState = FeedbackState.FeedbackDisabled(),
    override val stringRepresentation: String?,
    val selectedFlow: StateFlow<Boolean>?,
    override val feedbackId: OutputCardId?,
    val synthesizedCardState: SynthesizedCardState,
) : CarouselFeedbackItem
