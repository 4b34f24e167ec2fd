/*
 * Tells the user that a push notification for the named instance cannot be opened in offline mode,
 * and offers a single OK button. Title, message and button come from overridden properties read by
 * the base builder. onStart recolors the button once the dialog exists. The only result this
 * dialog ever reports is ON_CANCELLED.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.setPositiveButtonTextColor
import androidx.core.os.bundleOf
import com.zennetec.mobilesky.deeplink.ErrorDialogRouter.ErrorResultType
import design.R
import app.state.ThemeColors

class OfflineModeMismatchDialog : BaseDeepLinkErrorDialog() {

    /**
     * Must be set before onStart runs, or the button recoloring throws.
     */
    lateinit var themeColors: ThemeColors

    override val titleText
        get() = getString(R.string.push_notification_mismatch_offline_mode_title)

    override val message
        get() = getString(R.string.push_notification_mismatch_offline_mode_message, instanceName)

    override val positiveText: CharSequence
        get() = getString(android.R.string.ok)

    override val positiveClickListener: DialogInterface.OnClickListener
        get() = DialogInterface.OnClickListener { dialog, which -> this.onCancelClicked(dialog, which) }

    /**
     * A missing argument yields an empty name in the message rather than null.
     */
    private val instanceName: String
        get() = safeArguments.getString(ARG_KEY_INSTANCE_NAME, "") ?: ""

    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).apply {
            setPositiveButtonTextColor(themeColors.buttonTextColor)
        }
    }

    /**
     * Writes the same value as the default, so OK and a plain dismissal report identically.
     */
    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        resultBundle.putString(KEY_ERROR_RESULT, ErrorResultType.ON_CANCELLED.name)
    }

    companion object {
        private const val ARG_KEY_INSTANCE_NAME = "instance_name_arg"

        fun newInstance(instanceName: String): OfflineModeMismatchDialog {
            return OfflineModeMismatchDialog().apply {
                safeArguments = bundleOf(ARG_KEY_INSTANCE_NAME to instanceName)
            }
        }
    }
}
