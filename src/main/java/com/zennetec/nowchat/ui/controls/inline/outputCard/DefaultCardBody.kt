/*
 * Holds a card's values and its synthesized flag, and when composed renders
 * DefaultCard.DefaultCardContent with both, so a card body can be passed around as a composable
 * lambda.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

/** Renders the content of [DefaultCard]. */
internal class DefaultCardBody(
  private val cardValues: DefaultCard.CardValues,
  private val isSynthesizedCard: Boolean,
) : Lambda<Unit>(0), @Composable () -> Unit {
  /**
   * The annotation must stay on this override so the content call below runs inside composition.
   */
  @Composable
  override fun invoke() {
    DefaultCard.DefaultCardContent(cardValues, isSynthesizedCard = isSynthesizedCard)
  }
}
