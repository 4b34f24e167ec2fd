/*
 * Base class for touch observers: attach registers it with its TouchDispatcher, detach removes it,
 * and subclasses override the empty event hooks.
 */
package com.zennetec.analytics.internal.layers.detection.base

import android.view.MotionEvent
import android.view.View

open class TouchDetector(
  private val dispatcher: TouchDispatcher
) : ActivityCallbacks {

  override fun attach() {
    dispatcher.addListener(this)
  }

  override fun detach() {
    dispatcher.removeListener(this)
  }

  open fun onTouchEvent(view: View, event: MotionEvent) {}

  open fun onViewEvent(view: View) {}
}
