package com.zennetec.nowchat.ui.controls.inline.outputCard

import kotlin.jvm.internal.Lambda

/** Emits a card action that opens the card's citations. */
internal class OpenCitationsClick(private val cardValues: DefaultCard.CardValues) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    // Sends the card's citations as they are; emptiness is not checked here.
    cardValues.actionOnClickListener(CardAction.OpenCitations(cardValues.citations))
  }
}
