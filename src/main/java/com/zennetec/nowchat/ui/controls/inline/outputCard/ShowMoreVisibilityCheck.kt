/*
 * Inspects a TextView's current layout and switches the shared show-more flag on once the last
 * visible line is ellipsized and the card enables show-more.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.text.Layout
import androidx.compose.runtime.MutableState
import com.zennetec.sdk.mam.ui.views.TextView
import kotlin.jvm.internal.Lambda

/** Reveals "Show more" once the label is known to ellipsize. */
internal class ShowMoreVisibilityCheck(
  private val cardValues: DefaultCard.CardValues,
  private val isShowMoreVisible: MutableState<Boolean>,
) : Lambda<Unit>(1), (TextView) -> Unit {
  override fun invoke(view: TextView) {
    // With no layout there are no lines to measure yet, so nothing is changed.
    val text: Layout = view.layout ?: return
    val lastLineNumber = text.lineCount - 1
    // An empty layout gives lineCount 0, so lastLineNumber is -1 and nothing is checked.
    if (lastLineNumber >= 0) {
      val ellipsisCount = text.getEllipsisCount(lastLineNumber)
      if (ellipsisCount > 0 && cardValues.showMoreEnabled) {
        // The flag is only ever set to true here, never cleared.
        isShowMoreVisible.value = true
      }
    }
  }
}
