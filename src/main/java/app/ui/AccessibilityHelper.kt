/*
 * Gathers static accessibility helpers for Android views: spoken announcements built from visible
 * text, hiding non-heading descendants, marking headings, requesting accessibility focus, and
 * describing selected state on node info. hasEnabledAccessibilityService queries the
 * AccessibilityManager for spoken-feedback services, and setHeading uses it through
 * isNoAccessibilityService to decide touch-mode focusability. installCollectionDelegate attaches
 * the private delegate, which strips collection item info from the RecyclerView's node.
 */
package app.ui

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.ActivityManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import android.provider.Settings
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView

class AccessibilityHelper {


    companion object {

        // True when the app runs under a test harness or in Firebase Test Lab (UI automation).
        fun isAutomationRun(context: Context): Boolean =
            ActivityManager.isRunningInTestHarness() ||
                Settings.System.getString(context.contentResolver, "firebase.test.lab") == "true"

        // Announces the text shown in the view (its TextViews, else its content description).
        fun announceView(view: View) {
            // Text is collected depth-first in child order and blank texts are skipped, so a row
            // with TextViews "3" and "items" is announced as "3 items".
            val texts = mutableListOf<CharSequence>()
            fun collect(v: View) {
                if (v is TextView && !v.text.isNullOrBlank()) texts.add(v.text)
                if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
            }
            collect(view)
            // Content description is used only when no descendant TextView had non-blank text; if
            // it is also null or blank, nothing is announced.
            val announcement = if (texts.isEmpty()) view.contentDescription else texts.joinToString(" ")
            if (!announcement.isNullOrBlank()) view.announceForAccessibility(announcement)
        }

        // Hides every non-heading descendant from accessibility services.
        fun setChildrenImportantForAccessibility(view: View) {
            // A view that is not a ViewGroup has no children, so the call returns at once.
            val viewGroup = view as? ViewGroup ?: return
            val childCount = viewGroup.childCount
            var i = 0
            while (i < childCount) {
                val childAt = viewGroup.getChildAt(i)
                // Headings keep their current importance, so they stay reachable by accessibility
                // services.
                if (!childAt.isAccessibilityHeading) {
                    ViewCompat.setImportantForAccessibility(
                        childAt,
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO,
                    )
                }
                // Marking a parent NO does not hide its descendants, so the recursion visits every
                // nested group, including children of headings, and hides their non-heading views
                // too.
                if (childAt is ViewGroup) {
                    setChildrenImportantForAccessibility(childAt)
                }
                i++
            }
        }

        fun installCollectionDelegate(binding: RecyclerView) {
            ViewCompat.setAccessibilityDelegate(binding, CollectionItemDelegate())
        }

        fun requestAccessibilityFocus(view: View?) {
            if (view != null) {
                // Moves accessibility focus to the view, then sends a selected event; a null view
                // is ignored.
                view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
            }
        }

        fun setHeading(view: View?, isHeader: Boolean) {
            if (view != null) {
                ViewCompat.setAccessibilityHeading(view, isHeader)
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                // isNoAccessibilityService returns true only when a spoken-feedback service is
                // enabled, so a heading is focusable in touch mode only in that case, and a
                // non-heading never is.
                view.isFocusableInTouchMode =
                    isHeader && isNoAccessibilityService(view.context)
            }
        }

        private fun isNoAccessibilityService(context: Context?): Boolean {
            // A null context yields false; otherwise the result is the negation of
            // hasEnabledAccessibilityService.
            return context?.let { !hasEnabledAccessibilityService(it) } ?: false
        }

        // Returns true when no spoken-feedback service is enabled.
        fun hasEnabledAccessibilityService(context: Context): Boolean {
            val accessibilityManager = context.getSystemService(
                Context.ACCESSIBILITY_SERVICE,
            ) as AccessibilityManager
            val serviceInfoList =
                accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            // A null list from the manager counts the same as an empty one.
            return serviceInfoList == null || serviceInfoList.isEmpty()
        }

        fun applySelectedState(
            info: AccessibilityNodeInfoCompat,
            isSelected: Boolean,
            host: View,
        ) {
            val resources = host.resources
            // Services read this string as the node's state, chosen from the selected or
            // not-selected resource.
            info.setStateDescription(
                if (isSelected) {
                    resources.getString(R.string.talkback_selected)
                } else {
                    resources.getString(R.string.talkback_not_selected)
                },
            )
            // Relabels the click action with a state-dependent string, so the label read for
            // clicking changes with the selection.
            info.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    if (isSelected) {
                        resources.getString(R.string.talkback_update_selected)
                    } else {
                        resources.getString(R.string.talkback_update_not_selected)
                    },
                ),
            )
        }
    }

    private class CollectionItemDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat,
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Runs after super has filled in the default node, then clears any collection item
            // info that initialization set.
            info.setCollectionItemInfo(null)
        }
    }
}
