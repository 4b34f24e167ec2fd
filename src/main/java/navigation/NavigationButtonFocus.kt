package navigation

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

/**
 * Moves the focus to the toolbar's navigation (up) button, and lets an active screen reader
 * announce it, for example after a dialog over the screen closes.
 */
fun focusNavigationButton(toolbar: Toolbar, context: Context?) {
    val navigationIcon = toolbar.navigationIcon ?: return
    val button: View = toolbar.children.firstOrNull { it is ImageButton && it.drawable === navigationIcon } ?: return
    button.isFocusable = true
    button.requestFocus()
    val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    if (accessibilityManager?.isEnabled == true) {
        button.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
