/*
 * Models a synthesized response as one of two UI pieces: typed text with its inline citation
 * mappings, or a carousel of card options.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import com.zennetec.nowchat.ui.inlinecitations.TextType

sealed class SynthesizedResponseUiComponent {
    data class Text(
        val text: String,
        val textType: TextType,
        val citationOrderMapping: List<InlineCitationMapping>
    ) : SynthesizedResponseUiComponent()

    data class Carousel(
        val items: List<CardOption>
    ) : SynthesizedResponseUiComponent()
}
