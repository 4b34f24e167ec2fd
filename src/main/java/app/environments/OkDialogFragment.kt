package app.environments

import android.content.DialogInterface
import app.dialogs.BaseAlertDialogFragment

/** A [BaseAlertDialogFragment] whose positive button just dismisses it.  */
class OkDialogFragment : BaseAlertDialogFragment() {
    companion object;

    /**
     * Closes the dialog with no other action.
     */
    override fun onPositiveClick(dialog: DialogInterface, which: Int) {
        dismiss()
    }
}
