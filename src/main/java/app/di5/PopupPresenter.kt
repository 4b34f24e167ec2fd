/*
 * Watches the host's popup list and shows its first entry as a dialog fragment tagged with the
 * popup's id, so a repeated emission with the same head is not shown twice.
 */
package app.di5

import androidx.fragment.app.FragmentManager
import app.upload2.AccessibilityHelper
import app.popup.PopupDialogFragment
import app.popups.PopupHost
import app.res.StringResources
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel

class PopupPresenter(private val activity: PopupHost) {

    fun observePopups() {
        activity.popups.observe(activity.lifecycleOwner) { popups ->
            val popup = popups.firstOrNull()
            if (popup != null) {
                showDialog(popup, activity.hostFragmentManager)
            }
        }
    }

    private fun showDialog(popup: PopupUiModel, manager: FragmentManager) {
        val id = popup.id

        if (manager.findFragmentByTag(id) != null) {
            return
        }

        val fragment = PopupDialogFragment.newInstance(popup)
        
        val context = activity.context
        // With an accessibility service on, current speech is interrupted, the popup is announced,
        // and the dialog is made non-cancelable so back or outside taps cannot close it.
        if (AccessibilityHelper.isAccessibilityServiceEnabled(context)) {
            AccessibilityHelper.interruptAccessibility(context)
            AccessibilityHelper.announce(context, context.resources.getString(StringResources.popupAnnouncement))
            fragment.isCancelable = false
        }
        
        fragment.show(manager, id)
    }
}
