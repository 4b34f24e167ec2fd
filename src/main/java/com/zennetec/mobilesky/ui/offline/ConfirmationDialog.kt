/*
 * The host fragment must implement OfflineSyncFragment.OfflineSyncView, or the cast in init throws
 * ClassCastException. The positive button only reports the dialog as dismissed. The negative
 * button starts a sync with goOfflineAfterSync set to true.
 */
package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/*
 ** Shows a confirmation dialog when trying to go online
 */
internal class ConfirmationDialog(
    controller: Fragment,
    title: String?,
    message: String?,
    positiveMessage: String?,
    negativeMessage: String?,
) : OfflineSyncFragment() {
    private val listener: OfflineSyncFragment.OfflineSyncView

    init {
        listener = controller as OfflineSyncFragment.OfflineSyncView
        configure(
            title,
            message,
            positiveMessage,
            negativeMessage,
            com.zennetec.mobilesky.R.style.OutboxDialogStyle,
        )
    }

    override fun onPositiveClick(
        dialogInterface: DialogInterface,
        i: Int,
    ) {
        listener.onDismissed()
    }

    override fun onNegativeClick(
        dialogInterface: DialogInterface,
        i: Int,
    ) {
        listener.setSyncing(true)
    }
}
