/*
 * Main-thread task that marks a view as tracked, then wraps its current touch listener.
 */
package com.zennetec.analytics.internal.layers.detection.base

import android.view.View
import com.zennetec.analytics.internal.utils.ErrorHandlingTask
import com.zennetec.analytics.internal.utils.ViewReflection

class TouchInstallTask(
  private val dispatcher: TouchDispatcher,
  private val view: View
) : ErrorHandlingTask() {
  override fun doWork() {
    // This check keeps repeated calls for the same view from wrapping the wrapper again.
    if (dispatcher.trackedViews.contains(view)) return
    dispatcher.trackedViews.add(view)

    val delegate = ViewReflection.getTouchListener(view)
    view.setOnTouchListener(TouchListenerWrapper(delegate, dispatcher))
  }
}
