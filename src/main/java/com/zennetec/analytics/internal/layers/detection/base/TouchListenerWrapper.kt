/*
 * Runs the view's original listener first and returns whether it consumed the event (false when
 * there is none). Then it reports the event to the dispatcher.
 */
package com.zennetec.analytics.internal.layers.detection.base

import android.view.MotionEvent
import android.view.View

class TouchListenerWrapper(
  private val delegate: View.OnTouchListener?,
  private val dispatcher: TouchDispatcher
) : View.OnTouchListener {
  override fun onTouch(view: View, event: MotionEvent): Boolean {
    val result = delegate?.onTouch(view, event) == true
    dispatcher.dispatchTouch(view, event)
    return result
  }
}
