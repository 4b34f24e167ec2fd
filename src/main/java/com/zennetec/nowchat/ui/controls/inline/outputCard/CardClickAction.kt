/*
 * Turns a card's values into a no-argument callback that hands those same values to their own
 * onCardClicked handler.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import kotlin.jvm.internal.Lambda

/** Dispatches the card click callback. */
internal class CardClickAction(private val cardValues: DefaultCard.CardValues) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    cardValues.onCardClicked.invoke(cardValues)
  }
}
