/*
 * Gives a menu item a custom action view and makes its container act as a button for accessibility
 * services. The constructor sets the action view, finds the container and icon views, and installs
 * a delegate that reads actionLabel and stateDescription each time node info is built. Later
 * changes to those fields therefore apply on the next query. Setters forward to the menu item or
 * to the found views, and they do nothing on a view that was not found.
 */
package ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.core2.IdValues
import app.core2.RawIds

/**
 * Wrapper to add accessibility features to [MenuItem].
 */
class MenuItemWrapper(private val menuItem: MenuItem) {
    private val layout: FrameLayout?
    private val iconView: AppCompatImageView?
    var stateDescription: String? = null
    /**
     * Label announced for the click action. The action is added only while the container is
     * clickable and this label is non-null.
     */
    var actionLabel: String? = null

    init {
        // The menu item's action view is created from the custom layout
        menuItem.setActionView(RawIds.menuActionView)
        layout = menuItem.actionView?.findViewById(IdValues.actionContainer)

        if (layout != null) {
            ViewCompat.setAccessibilityDelegate(layout, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.className = Button::class.java.name
                    if (host.isClickable && actionLabel != null) {
                        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, actionLabel))
                    }
                    // Copied to a local so the smart cast to non-null holds for the assignment
                    // below.
                    val stateDescription = stateDescription
                    if (stateDescription != null) {
                        info.stateDescription = stateDescription
                    }
                }

                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    return if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
                        // Click requests go to performClick so the container's OnClickListener
                        // runs, while other actions keep their default handling.
                        host.performClick()
                    } else {
                        super.performAccessibilityAction(host, action, args)
                    }
                }
            })
        }
        iconView = menuItem.actionView?.findViewById(IdValues.actionIcon)
    }

    fun setVisible(visible: Boolean) {
        menuItem.isVisible = visible
    }

    fun setContentDescription(contentDescription: String?) {
        layout?.contentDescription = contentDescription
    }

    fun setBackground(background: Drawable?) {
        iconView?.background = background
    }

    fun setOnClickListener(onClickListener: View.OnClickListener?) {
        layout?.setOnClickListener(onClickListener)
        // Clickability follows the listener, and it also decides whether the click action is
        // offered to accessibility services.
        layout?.isClickable = onClickListener != null
    }

    fun setEnabled(enabled: Boolean) {
        menuItem.isEnabled = enabled
        layout?.isEnabled = enabled
    }
}
