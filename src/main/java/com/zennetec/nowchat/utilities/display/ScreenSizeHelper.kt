/*
 * Measures the screen in pixels as an android.util.Size; getScreenSize takes the width and height
 * from the WindowManager's current window bounds.
 */
package com.zennetec.nowchat.utilities.display

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager

@Suppress("UNUSED")
object ScreenSizeHelper {
  private fun getScreenSizeOld(context: Context): Size {
    val windowManager = context.getSystemService(WindowManager::class.java)!!
    val display = windowManager.defaultDisplay
    // Real metrics include system decorations; if there is no default display, the system
    // resources' display metrics are used instead.
    val displayMetrics = if (display != null) {
      DisplayMetrics().also {
        display.getRealMetrics(it)
      }
    } else {
      Resources.getSystem().displayMetrics
    }
    return Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
  }

  private fun getScreenSizeR(context: Context): Size {
    val windowManager = context.getSystemService(WindowManager::class.java)!!
    // currentWindowMetrics requires API level 30.
    val windowMetrics = windowManager.currentWindowMetrics
    return Size(windowMetrics.bounds.width(), windowMetrics.bounds.height())
  }

  fun getScreenSize(context: Context): Size = getScreenSizeR(context)
}
