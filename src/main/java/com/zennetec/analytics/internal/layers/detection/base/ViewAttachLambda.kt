/*
 * Function object given to a view walk. For each view it posts a TouchInstallTask to the main
 * thread instead of hooking the view directly.
 */
package com.zennetec.analytics.internal.layers.detection.base

import android.view.View
import com.zennetec.analytics.internal.utils.HandlerUtils

internal class ViewAttachLambda(private val dispatcher: TouchDispatcher) : (View) -> Unit {
  override fun invoke(view: View) = scheduleAttach(view)

  fun scheduleAttach(view: View) {
    HandlerUtils.postOnMain(TouchInstallTask(dispatcher, view))
  }
}
