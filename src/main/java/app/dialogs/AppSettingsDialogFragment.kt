/*
 * Shows an alert with a message from a string resource, a settings button and an OK button, using
 * its own style. The settings button opens this app's system details screen and then dismisses the
 * dialog, while OK only dismisses it.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentManager
import com.zennetec.mobilesky.R

class AppSettingsDialogFragment : BaseAlertDialogFragment() {
    companion object {
        const val TAG = "javaClass"

        @JvmStatic
        fun newInstance(context: Context, messageStringRes: Int) = AppSettingsDialogFragment().apply {
            configure(
                    context.getString(messageStringRes),
                    null,
                    context.getString(R.string.settings),
                    context.getString(R.string.ok),
                    R.style.AppSettingsDialogStyle)
        }
    }

    override fun onNegativeClick(dialog: DialogInterface?, which: Int) = dismiss()

    override fun onPositiveClick(dialog: DialogInterface?, which: Int) {
        openAppSettings()

        dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        @SuppressLint("RestrictedApi")
        val ft = manager.beginTransaction()
                .add(this, tag)
        // Committing with state loss allowed means calling show after the host has saved its state
        // does not throw, though the add may then be lost.
        ft.commitAllowingStateLoss()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI names this app, so the details screen opens for it rather than for
        // another package.
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivityForResult(intent, 5925)
    }
}
