/*
 * When an accessibility service is enabled, moves focus to the toolbar's navigation button. That
 * button is the first ImageButton child or, if there is none, the first child. If the view is not
 * already focused, it requests input focus, sends a focused event and asks for accessibility
 * focus, in that order. A null context does nothing.
 */
@file:JvmName("ThemedToolbarFocusKt")

package app.navigation3

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageButton
import androidx.core.view.children
import app.upload2.AccessibilityHelper
import androidx.appcompat.widget.Toolbar

fun Toolbar.focusNavigationButton(context: Context?) {
    if (context != null && AccessibilityHelper.isAccessibilityServiceEnabled(context)) {
        var navigationView: View? = getChildAt(0)
        for (child in children) {
            if (child is ImageButton) {
                navigationView = child
                break
            }
        }

        navigationView?.let {
            if (!it.isFocused) {
                // Force a11y focus
                it.requestFocus()
                it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                it.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }
}
