/*
 * After the default node setup, adds a click action labelled from a string resource, but only when
 * the host has click listeners. The label is resolved through the context of the view passed to
 * the constructor, not through the host's context.
 */
package com.zennetec.mobilesky.ui.homepage

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

import app.res.ResourceIds3

/**
 * Adds a labelled click action for accessibility services when the host view is clickable.
 */
public class ChartAdapterAccessibilityDelegate(private val view: View) : AccessibilityDelegateCompat() {
  public override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
    super.onInitializeAccessibilityNodeInfo(host, info)

    // The check runs on every node initialization, so a click listener added later shows up the
    // next time the node is built.
    if (host.hasOnClickListeners()) {
      info.addAction(
          AccessibilityActionCompat(
              AccessibilityNodeInfo.ACTION_CLICK, view.context.getString(ResourceIds3.resId2132017480)
          )
      )
    }
  }
}
