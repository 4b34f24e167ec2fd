package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import kotlin.jvm.internal.Lambda

/** Maps the clicked feedback button index to a [FeedbackType] and reports it. */
internal class FeedbackButtonClick(private val index: Int, private val actionOnClickListener: (FeedbackType) -> Unit) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    // Only index 0 means Accepted; any other index, including negatives, is Rejected.
    val type = if (index == 0) FeedbackType.Accepted else FeedbackType.Rejected
    actionOnClickListener.invoke(type)
  }
}
