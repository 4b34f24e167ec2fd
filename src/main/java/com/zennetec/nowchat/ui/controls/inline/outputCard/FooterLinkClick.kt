package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.sdk.mam.ui.views.TextView
import kotlin.jvm.internal.Lambda

/** Emits a footer-link card action when the footer link is clicked. */
internal class FooterLinkClick(private val cardValues: DefaultCard.CardValues) : Lambda<Unit>(1), (TextView) -> Unit {
  override fun invoke(view: TextView) {
    // With no footer link the click is ignored and no action is emitted.
    cardValues.linkHref?.let { link ->
      cardValues.actionOnClickListener(CardAction.LinkAction(link))
    }
  }
}
