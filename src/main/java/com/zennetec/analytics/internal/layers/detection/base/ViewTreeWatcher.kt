/*
 * Adds a global layout listener to each tracked view. On every layout pass it hands the view and a
 * ViewAttachLambda to ErrorMessages.forEachView, which leads to touch hooking.
 */
package com.zennetec.analytics.internal.layers.detection.base

import android.view.View

class ViewTreeWatcher(
  private val dispatcher: TouchDispatcher,
  wrapper: DetectionWrapper
) : BaseWindowListener(wrapper) {

  override fun onViewTracked(view: View) {
    super.onViewTracked(view)
    view.viewTreeObserver.addOnGlobalLayoutListener {
      attachWhenLaidOut(view, dispatcher)
    }
  }

  companion object {
    private fun attachWhenLaidOut(view: View, dispatcher: TouchDispatcher) {
      ErrorMessages.forEachView(view, ViewAttachLambda(dispatcher))
    }
  }
}
