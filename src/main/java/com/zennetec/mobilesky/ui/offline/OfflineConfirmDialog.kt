package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface
import res.R

class OfflineConfirmDialog(
    private val controller: OfflineSyncFragment.OfflineSyncView,
    title: String?,
    message: String?,
    positiveMessage: String?,
    negativeMessage: String?
) : OfflineSyncFragment() {

    /**
     * Initializes the dialog with the specified title, message, and action labels,
     * applying predefined style properties.
     */
    init {
        // Configuration runs at construction, so every instance uses the offline sync dialog
        // style.
        configure(
            title,
            message,
            positiveMessage,
            negativeMessage,
            R.style.OfflineSyncDialogStyle
        )
    }

    /**
     * Called when the negative button of the dialog is clicked.
     *
     * Currently performs no actions.
     *
     * @param dialog the dialog interface
     * @param which the button that was clicked
     */
    override fun onNegativeClick(dialog: DialogInterface, which: Int) {
        // no action on cancel
    }


    /**
     * Called when the positive button of the dialog is clicked.
     *
     * Hides the sync progress indicator in the associated controller.
     *
     * @param dialog the dialog interface
     * @param which the button that was clicked
     */
    override fun onPositiveClick(dialog: DialogInterface, which: Int) {
        // Confirming asks the controller to hide progress, which runs the sync again.
        controller.hideProgress()
    }
}
