/*
 * Shows an alert built from a ScreenAlertModel and forwards button presses to an optional
 * Listener. newInstance passes the model's name, message and button labels to configure with
 * AlertDialogTheme, and the overridden click hooks notify the listener and then dismiss.
 */
package app.dialogs

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertModel

/**
 * [BaseAlertDialogFragment] that notifies listener upon button selection.
 */
class ScreenAlertDialog : BaseAlertDialogFragment() {

    /**
     * [ScreenAlertDialog] listener interface.
     */
    interface Listener {

        /**
         * Called when user selects the positive button.
         */
        fun onPositiveClick()

        /**
         * Called when user selects the negative button.
         */
        fun onNegativeClick()
    }
    /**
     * Not stored in the arguments. While it is null, the buttons only dismiss the dialog.
     */
    var listener: Listener? = null

    override fun onPositiveClick(dialog: DialogInterface, which: Int) {
        listener?.onPositiveClick()
        dismiss()
    }

    override fun onNegativeClick(dialog: DialogInterface?, which: Int) {
        listener?.onNegativeClick()
        dismiss()
    }

    /**
     * commitAllowingStateLoss avoids an IllegalStateException when show is called after the host
     * saved its state. A dialog added that way can be lost if that state is later restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    companion object Factory {

        @JvmStatic
        fun newInstance(screenAlertModel: ScreenAlertModel): ScreenAlertDialog = ScreenAlertDialog()
            .apply {
                // A missing primary or dismiss button gives a null label.
                configure(
                    screenAlertModel.name,
                    screenAlertModel.message,
                    screenAlertModel.primaryButton?.label,
                    screenAlertModel.dismissButton?.label,
                    R.style.AlertDialogTheme
                )
            }
    }
}
