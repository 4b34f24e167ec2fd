/*
 * Handles a tapped feedback button by combining the previous type with the tapped one through
 * FeedbackUIHandler, then storing the result in shared Compose state and reporting it to the
 * card's listener as a Feedback action.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.runtime.MutableState
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import kotlin.jvm.internal.Lambda

/** Computes the next feedback value and notifies the card's action listener. */
internal class FeedbackSelected(
  private val currentType: FeedbackType,
  private val cardValues: DefaultCard.CardValues,
  private val currentFeedbackType: MutableState<FeedbackType>,
) : Lambda<Unit>(1), (FeedbackType) -> Unit {
  override fun invoke(inputFeedbackType: FeedbackType) {
    // The base is currentType fixed at construction, not a fresh read of
    // currentFeedbackType.value.
    val newFeedbackType =
      FeedbackUIHandler.calculateNewFeedbackType(currentType, inputFeedbackType)
    cardValues.run {
      // State is written before the listener runs, so the new value is already set when the
      // listener sees it.
      this@FeedbackSelected.currentFeedbackType.value = newFeedbackType
      actionOnClickListener(CardAction.Feedback(newFeedbackType))
    }
  }
}
