/*
 * Builds the error alert dialog, which offers to refresh the conversation or to cancel. The
 * injected theming manager styles the title, message, background and buttons, and the refresh
 * button hands control to the UI interaction handler. Both lateinit fields must be set before the
 * dialog is created, or reading them throws.
 */
package com.zennetec.nowchat.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.utilities.addRtlSupport
import dagger.android.support.DaggerAppCompatDialogFragment

class ErrorDialogFragment : DaggerAppCompatDialogFragment() {
    lateinit var themingManager: ThemingManager
    lateinit var uiInteractionHandler: UIInteractionHandler

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val builder = AlertDialog.Builder(requireContext())
        val title = getString(R.string.error_dialog_title)
        themingManager.themeAlertDialogTitle(builder, title)
        val message = getString(R.string.error_dialog_message)
        themingManager.themeAlertDialogMessage(builder, message)

        builder.setPositiveButton(
            R.string.error_dialog_refresh_button
        ) { _, _ -> uiInteractionHandler.refreshConversation() }
        builder.setNegativeButton(
            android.R.string.cancel,
        ) { _, _ -> dismiss() }

        val dialog = builder.create()
        dialog.addRtlSupport()

        // Button theming waits for the show listener because AlertDialog creates its button views
        // only when the dialog is shown.
        dialog.setOnShowListener {
            themingManager.themeAlertDialogButtons(dialog)
        }
        themingManager.themeAlertDialogBackground(dialog)

        return dialog
    }
}
