package com.zennetec.nowchat.ui.controls.inline.outputCard

import kotlin.jvm.internal.Lambda

/** Dispatches footer button clicks as a link action or a plain action. */
internal class FooterButtonClick(private val footerButton: DefaultCard.FooterButton, private val cardValues: DefaultCard.CardValues) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    // A null or empty url falls back to a plain action instead of a link action.
    val action = if (footerButton.url.isNullOrEmpty()) CardAction.Action else CardAction.LinkAction(footerButton.url)
    cardValues.actionOnClickListener(action)
  }
}
