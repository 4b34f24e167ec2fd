/*
 * Builds a themed yes/no confirmation dialog from labels and callbacks that a caller assigns to
 * the public properties before the dialog is created. Dagger injects the theming manager.
 * onCreateDialog wires each button to its callback and hands the header and message to the theming
 * manager for the title and body. It returns the dialog with right-to-left support and a themed
 * background.
 */
package com.zennetec.nowchat.ui.views

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.utilities.addRtlSupport
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

class ChatClosePromptDialogFragment : DaggerAppCompatDialogFragment() {
    @Inject lateinit var nowChat: NowChat

    @Inject lateinit var uiInteractionHandler: UIInteractionHandler

    @Inject lateinit var themingManager: ThemingManager

    var onYesSelectedCallback: () -> Unit = {}
    var onNoSelectedCallback: () -> Unit = {}
    var header: String = ""
    var message: String = ""
    var positiveButton: String = ""
    var negativeButton: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setPositiveButton(this.positiveButton) { _, _ ->
                this.onYesSelectedCallback()
            }
            .setNegativeButton(this.negativeButton) { _, _ ->
                this.onNoSelectedCallback()
            }
        themingManager.themeAlertDialogTitle(dialogBuilder, this.header)
        themingManager.themeAlertDialogMessage(dialogBuilder, this.message)
        val dialog = dialogBuilder.create()
        dialog.addRtlSupport()
        // Button styling waits for the show event, since an AlertDialog only has its buttons once
        // it is shown.
        dialog.setOnShowListener {
            themingManager.themeAlertDialogButtons(dialog)
        }
        themingManager.themeAlertDialogBackground(dialog)
        return dialog
    }
}
