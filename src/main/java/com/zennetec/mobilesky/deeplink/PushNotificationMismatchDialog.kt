/*
 * Tells the user that a push notification belongs to another instance and offers to switch or
 * cancel. newInstance stores the instance name and the notification in safeArguments. The getters
 * read them when the base class builds the dialog, and onStart recolors both buttons. Choosing
 * switch puts the notification into resultBundle with ON_SWITCH_INSTANCE_PUSH_NOTIFICATION, and
 * the base class delivers it on dismiss.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.setNegativeButtonTextColor
import androidx.appcompat.app.setPositiveButtonTextColor
import androidx.core.os.bundleOf
import com.zennetec.mobilesky.deeplink.ErrorDialogRouter.ErrorResultType
import com.zennetec.sdk.rest.models.notifications.PushNotification
import design.R
import app.state.ThemeColors

class PushNotificationMismatchDialog : BaseDeepLinkErrorDialog() {

    /**
     * Must be set before onStart runs.
     */
    lateinit var themeColors: ThemeColors

    override val titleText
        get() = getString(R.string.push_notification_mismatch_title)

    override val message
        get() = getString(R.string.push_notification_mismatch_message, instanceName)

    override val positiveText: CharSequence
        get() = getString(R.string.switch_instance)

    override val positiveClickListener: DialogInterface.OnClickListener
        get() = DialogInterface.OnClickListener { dialog, which -> this.onSwitchInstanceClicked(dialog, which) }

    override val negativeText: CharSequence
        get() = getString(R.string.cancel_button)

    override val negativeClickListener: DialogInterface.OnClickListener
        get() = DialogInterface.OnClickListener { dialog, which -> this.onCancelClicked(dialog, which) }

    private val instanceName: String
        get() = safeArguments.getString(ARG_KEY_INSTANCE_NAME, "") ?: ""

    /**
     * Nullable because the argument is read back without a default. The switch result then carries
     * null when the argument is absent.
     */
    private val pushNotification: PushNotification?
        get() = safeArguments.getParcelable(ARG_KEY_PUSH_NOTIFICATION)

    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).apply {
            setPositiveButtonTextColor(themeColors.buttonTextColor)
            setNegativeButtonTextColor(themeColors.buttonTextColor)
        }
    }

    private fun onSwitchInstanceClicked(dialog: DialogInterface, which: Int) {
        resultBundle.putString(KEY_ERROR_RESULT, ErrorResultType.ON_SWITCH_INSTANCE_PUSH_NOTIFICATION.name)
        // Receivers of the switch result read the notification from this key, next to the result
        // type.
        resultBundle.putParcelable(KEY_ERROR_PUSH_NOTIFICATION, pushNotification)
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        // Identical to the default set in onCreateDialog, so Cancel and dismissing without a
        // choice give the same result.
        resultBundle.putString(KEY_ERROR_RESULT, ErrorResultType.ON_CANCELLED.name)
    }

    companion object {
        private const val ARG_KEY_INSTANCE_NAME = "instance_name_arg"
        private const val ARG_KEY_PUSH_NOTIFICATION = "push_notification_arg"

        /**
         * Both arguments are non-null here, so dialogs built through this factory always have a
         * notification to return.
         */
        fun newInstance(instanceName: String, pushNotification: PushNotification): PushNotificationMismatchDialog {
            return PushNotificationMismatchDialog().apply {
                safeArguments = bundleOf(
                    ARG_KEY_INSTANCE_NAME to instanceName,
                    ARG_KEY_PUSH_NOTIFICATION to pushNotification
                )
            }
        }
    }
}
