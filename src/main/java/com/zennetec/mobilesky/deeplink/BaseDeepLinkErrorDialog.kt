/*
 * Builds an alert dialog from overridable text and listener properties and reports the user's
 * choice as a fragment result when the dialog goes away. onCreateDialog first resets resultBundle
 * to a cancelled result, then builds the dialog. Subclass button listeners overwrite entries in
 * that bundle, and onDismiss publishes it under DEEP_LINK_ERROR_REQUEST_KEY on the activity's
 * fragment manager. A dismissal that no listener wrote to therefore delivers ON_CANCELLED.
 * Subclasses only override the properties, and a null text leaves out that title, message or
 * button.
 */
package com.zennetec.mobilesky.deeplink

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.createCustomTitleView
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.deeplink.ErrorDialogRouter.ErrorResultType
import com.zennetec.nowchat.utilities.addRtlSupport
import app.res.ThemedDialogBuilderFactory
import app.safeargs.SafeArgsDaggerFragment

abstract class BaseDeepLinkErrorDialog : SafeArgsDaggerFragment() {

    /**
     * Assigned in onCreateDialog. Listeners and onDismiss rely on it existing, so reading it
     * before the dialog is created throws.
     */
    lateinit var resultBundle: Bundle

    /**
     * Read once, when the builder is made. A null value is treated as the light theme.
     */
    lateinit var isDark: LiveData<Boolean>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        // Recreated on every dialog creation, so each shown dialog starts from the cancelled
        // result.
        resultBundle = bundleOf(KEY_ERROR_RESULT to ErrorResultType.ON_CANCELLED.name)

        return buildAlertDialog().create().also { it.addRtlSupport() }
    }

    /**
     * If the fragment has no activity, nothing is delivered and listeners never receive the
     * result.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Button listeners only fill the result bundle; it is delivered here.
        activity?.supportFragmentManager?.setFragmentResult(
            DEEP_LINK_ERROR_REQUEST_KEY,
            resultBundle
        )

        super.onDismiss(dialog)
    }

    /**
     * The getters run during buildAlertDialog, after attachment, so overrides may call getString.
     */
    open val titleText: CharSequence? = null
    open val message: CharSequence? = null

    open val positiveText: CharSequence? = null
    /**
     * A button with text but a null listener is still shown. Clicking it only dismisses the
     * dialog, leaving the bundle unchanged.
     */
    open val positiveClickListener: DialogInterface.OnClickListener? = null

    open val negativeText: CharSequence? = null
    open val negativeClickListener: DialogInterface.OnClickListener? = null

    open val neutralText: CharSequence? = null
    open val neutralClickListener: DialogInterface.OnClickListener? = null

    open fun buildAlertDialog(): AlertDialog.Builder {
        // Shadows the field with a plain Boolean, defaulting to false when the LiveData has no
        // value yet.
        val isDark = isDark.value ?: false
        val alertDialogBuilder = ThemedDialogBuilderFactory.ThemedAlertDialogBuilder(requireContext(), isDark)

        titleText?.apply {
            val customTitle = createCustomTitleView(requireContext(), this.toString())
            alertDialogBuilder.setCustomTitle(customTitle)
        }

        message?.apply {
            alertDialogBuilder.setMessage(this)
        }

        positiveText?.apply {
            alertDialogBuilder.setPositiveButton(this, positiveClickListener)
        }

        negativeText?.apply {
            alertDialogBuilder.setNegativeButton(this, negativeClickListener)
        }

        neutralText?.apply {
            alertDialogBuilder.setNeutralButton(this, neutralClickListener)
        }

        return alertDialogBuilder
    }

    companion object {

        const val KEY_ERROR_RESULT = "error_result_key"

        /**
         * Listeners must use this key to receive every subclass's result.
         */
        const val DEEP_LINK_ERROR_REQUEST_KEY = "deep_link_error_request_key"

        const val KEY_SWITCH_INSTANCE_URL = "switch_instance_url_key"

        const val KEY_EXTERNAL_URL = "external_url_key"

        const val KEY_ERROR_INSTANCE_ID = "error_environment_id_key"

        const val KEY_ERROR_INSTANCE_NAME = "error_environment_name_key"

        const val KEY_ERROR_INSTANCE_URL = "error_environment_url_key"

        const val KEY_ERROR_PUSH_NOTIFICATION = "error_push_notification_key"
    }
}
