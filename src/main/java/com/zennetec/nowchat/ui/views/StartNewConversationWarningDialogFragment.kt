/*
 * A themed yes/cancel dialog. The caller sets its action with setOnYesSelectedCallback, only the
 * positive button runs it, and cancel just closes the dialog. Title, message, buttons and
 * background are all styled through ThemingManager.
 */
package com.zennetec.nowchat.ui.views

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.utilities.addRtlSupport
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

/**
 * Asks before a new conversation replaces the active one; "yes" runs the callback set with
 * [setOnYesSelectedCallback].
 */
class StartNewConversationWarningDialogFragment : DaggerAppCompatDialogFragment() {
    @Inject lateinit var uiInteractionHandler: UIInteractionHandler

    @Inject lateinit var themingManager: ThemingManager

    @Inject lateinit var nowChat: NowChat

    /**
     * Defaults to a no-op, so "yes" only closes the dialog when no callback has been set.
     */
    private var onYesSelectedCallback: () -> Unit = {}

    /**
     * The latest callback set before the user presses "yes" is the one that runs.
     */
    fun setOnYesSelectedCallback(callback: () -> Unit) {
        onYesSelectedCallback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setPositiveButton(getString(R.string.general_yes)) { _, _ -> onYesSelectedCallback() }
            .setNegativeButton(getString(R.string.cancel), null)
        // Title and message are set through ThemingManager on the builder, in place of plain
        // setTitle and setMessage calls.
        themingManager.themeAlertDialogTitle(dialogBuilder, getString(R.string.menu_new_conversation))
        themingManager.themeAlertDialogMessage(dialogBuilder, getString(R.string.end_conversation_warning))
        val dialog = dialogBuilder.create()
        dialog.addRtlSupport()
        // An AlertDialog's buttons exist only once it is shown, so button theming waits for the
        // show listener.
        dialog.setOnShowListener { themingManager.themeAlertDialogButtons(dialog) }
        themingManager.themeAlertDialogBackground(dialog)
        return dialog
    }
}
