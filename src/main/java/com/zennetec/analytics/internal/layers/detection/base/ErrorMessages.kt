package com.zennetec.analytics.internal.layers.detection.base

import android.view.View
import android.view.ViewGroup

/**
 * View tree helpers of the touch detection.
 */
object ErrorMessages {

  /** Calls [action] on [view] and on every view below it. */
  @JvmStatic
  fun forEachView(view: View, action: (View) -> Unit) {
    action(view)
    if (view is ViewGroup) {
      for (i in 0 until view.childCount) {
        forEachView(view.getChildAt(i), action)
      }
    }
  }
}
