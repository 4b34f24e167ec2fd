/*
 * Tells the user a deep link belongs to another instance and offers three choices: switch and open
 * it, open the link's inner url externally, or cancel. newInstance stores both urls and the
 * instance fields in safeArguments. The overridden getters read these when the base class builds
 * the dialog. Each click handler copies the relevant arguments into resultBundle, which the base
 * class delivers on dismiss.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface
import androidx.core.os.bundleOf
import com.zennetec.mobilesky.deeplink.ErrorDialogRouter.ErrorResultType
import design.R

class InstanceMismatchDialog : BaseDeepLinkErrorDialog() {

    /**
     * The instance name is nullable here because newInstance accepts a null one.
     */
    override val message
        get() = getString(R.string.deep_link_open_in_switch, safeArguments.getString(ARG_KEY_INSTANCE_NAME))

    override val positiveText: CharSequence
        get() = getString(R.string.deep_link_switch_and_open)

    override val positiveClickListener: DialogInterface.OnClickListener
        get() = DialogInterface.OnClickListener { dialog, which -> this.onSwitchInstanceClicked(dialog, which) }

    override val negativeText: CharSequence
        get() = getString(R.string.deep_link_cannot_be_opened)

    override val negativeClickListener: DialogInterface.OnClickListener
        get() = DialogInterface.OnClickListener { dialog, which -> this.onLoadExternalClicked(dialog, which) }

    /**
     * No neutral listener is overridden, so Cancel leaves the ON_CANCELLED default set in
     * onCreateDialog.
     */
    override val neutralText: CharSequence
        get() = getString(R.string.cancel)

    /**
     * Copies every instance field, plus the deep link url under KEY_SWITCH_INSTANCE_URL. Arguments
     * that were null at creation are stored as null values.
     */
    private fun onSwitchInstanceClicked(dialog: DialogInterface, which: Int) {
        resultBundle.putString(KEY_ERROR_RESULT, ErrorResultType.ON_SWITCH_INSTANCE.name)
        resultBundle.putString(KEY_ERROR_INSTANCE_ID, safeArguments.getString(ARG_KEY_INSTANCE_ID))
        resultBundle.putString(KEY_ERROR_INSTANCE_URL, safeArguments.getString(ARG_KEY_INSTANCE_URL))
        resultBundle.putString(KEY_ERROR_INSTANCE_NAME, safeArguments.getString(ARG_KEY_INSTANCE_NAME))
        resultBundle.putString(KEY_SWITCH_INSTANCE_URL, safeArguments.getString(ARG_KEY_DEEP_LINK_URL))
    }

    /**
     * Sends the inner url, not the deep link url, as the external url.
     */
    private fun onLoadExternalClicked(dialog: DialogInterface, which: Int) {
        resultBundle.putString(KEY_ERROR_RESULT, ErrorResultType.ON_LOAD_EXTERNAL.name)
        resultBundle.putString(KEY_EXTERNAL_URL, safeArguments.getString(ARG_KEY_INNER_URL))
    }

    companion object {
        private const val ARG_KEY_INNER_URL = "arg_key_inner_url"
        private const val ARG_KEY_DEEP_LINK_URL = "arg_key_deep_link_url"
        private const val ARG_KEY_INSTANCE_ID = "arg_key_instance_id"
        private const val ARG_KEY_INSTANCE_URL = "arg_key_instance_url"
        private const val ARG_KEY_INSTANCE_NAME = "arg_key_instance_name"

        /**
         * The two urls are required, while the instance id, url and name may be null and pass
         * through as null.
         */
        fun newInstance(
            innerUrl: String,
            deepLinkUrl: String,
            instanceId: String?,
            instanceUrl: String?,
            instanceName: String?
        ): InstanceMismatchDialog {
            val dialog = InstanceMismatchDialog()
            dialog.safeArguments = bundleOf(
                ARG_KEY_INNER_URL to innerUrl,
                ARG_KEY_DEEP_LINK_URL to deepLinkUrl,
                ARG_KEY_INSTANCE_ID to instanceId,
                ARG_KEY_INSTANCE_URL to instanceUrl,
                ARG_KEY_INSTANCE_NAME to instanceName
            )
            return dialog
        }
    }
}
