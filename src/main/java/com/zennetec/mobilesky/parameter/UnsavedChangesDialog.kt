/*
 * Shows a two-button unsaved-changes confirmation as a dialog fragment. It is built either from a
 * parcelable info object (DYNAMIC) or from a tabs string formatted into fixed resource text
 * (STATIC). A factory method stores the type and payload in the arguments bundle, and
 * onCreateDialog reads them back to pick the branch. Each button routes to a companion handler
 * that looks for the listener on the parent fragment first, then on the activity, and reports the
 * dialog type to it. Both buttons colour their labels with the injected theme's primary colour
 * when one is present.
 */
package com.zennetec.mobilesky.parameter

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.UnsavedChangesConfirmationDialogInfo
import javax.inject.Inject
import res.R
import app.safeargs.SafeArgsDaggerFragment
import app.state.ThemeColors

class UnsavedChangesDialog : SafeArgsDaggerFragment() {

    /**
     * Read while building the dialog; if it holds no value, the span passed for each label is
     * null.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Implemented by the parent fragment or the host activity; each callback receives which
     * variant was shown.
     */
    interface DialogListener {
        fun onDialogDismissed(dialogType: Factory.DialogType)
        fun onDialogConfirmed(dialogType: Factory.DialogType)
    }

    companion object Factory {

        /**
         * Selects the branch in onCreateDialog and is passed back unchanged to the listener.
         */
        enum class DialogType {
            DYNAMIC,
            STATIC
        }

        @JvmStatic
        fun newDynamicInstance(unsavedChangesConfirmationDialogInfo: UnsavedChangesConfirmationDialogInfo): UnsavedChangesDialog {
            val dialog = UnsavedChangesDialog()
            val args = Bundle()
            args.putSerializable("dialogType", DialogType.DYNAMIC)
            // Both factories use the key dialogInfo, a Parcelable here and a String in the static
            // factory, so onCreateDialog must read it according to dialogType.
            args.putParcelable("dialogInfo", unsavedChangesConfirmationDialogInfo)
            dialog.safeArguments = args
            return dialog
        }

        @JvmStatic
        fun newStaticInstance(tabs: String): UnsavedChangesDialog {
            val dialog = UnsavedChangesDialog()
            val args = Bundle()
            args.putSerializable("dialogType", DialogType.STATIC)
            args.putString("dialogInfo", tabs)
            dialog.safeArguments = args
            return dialog
        }

        /**
         * Static handlers notify the listener before dismissing through the DialogInterface; when
         * no listener is found, the dialog is only dismissed.
         */
        private fun handleStaticNegative(
            owner: UnsavedChangesDialog,
            dialogInterface: DialogInterface,
            what: Int
        ) {
            // The parent fragment takes precedence over the activity when both implement the
            // listener.
            val target = (owner.parentFragment as? DialogListener) ?: owner.activity as? DialogListener
            if (target != null) target.onDialogDismissed(DialogType.STATIC)
            dialogInterface.dismiss()
        }

        private fun handleStaticPositive(
            owner: UnsavedChangesDialog,
            dialogInterface: DialogInterface,
            what: Int
        ) {
            val target = (owner.parentFragment as? DialogListener) ?: owner.activity as? DialogListener
            target?.onDialogConfirmed(DialogType.STATIC)
            dialogInterface.dismiss()
        }

        /**
         * Dynamic handlers resolve the listener first, then dismiss the fragment, and only then
         * report, the reverse of the static handlers' order.
         */
        private fun handleDynamicNegative(
            owner: UnsavedChangesDialog,
            dialogInterface: DialogInterface,
            what: Int
        ) {
            val target =
                (owner.parentFragment as? DialogListener) ?: owner.activity as? DialogListener
            owner.dismiss()
            target?.onDialogDismissed(DialogType.DYNAMIC)
        }

        private fun handleDynamicPositive(
            owner: UnsavedChangesDialog,
            dialogInterface: DialogInterface,
            what: Int
        ) {
            val target =
                (owner.parentFragment as? DialogListener) ?: owner.activity as? DialogListener
            owner.dismiss()
            target?.onDialogConfirmed(DialogType.DYNAMIC)
        }
    }


    /**
     * Without a listener no button outcome could be reported, so the dialog closes itself right
     * after attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment !is DialogListener && activity !is DialogListener) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Any value other than DYNAMIC, including a missing entry, falls to the static branch.
        return when (safeArguments.getSerializable("dialogType")) {
            DialogType.DYNAMIC -> {
                // The info may be null; title and body then become null and missing labels
                // fall back to the built-in Stay and Leave labels.
                val unsavedChangesConfirmationDialogInfo: UnsavedChangesConfirmationDialogInfo? =
                    safeArguments.getParcelable("dialogInfo")
                // If context is null, setView receives null and the dialog has no message view,
                // only title and buttons.
                AlertDialog.Builder(requireContext())
                    .setTitle(unsavedChangesConfirmationDialogInfo?.title)
                    .setView(context?.let { createMessageView(it, unsavedChangesConfirmationDialogInfo?.body) })
                    .setNegativeButton(SpannableString(unsavedChangesConfirmationDialogInfo?.cancelButtonLabel ?: getString(R.string.mobile_labels_stay)).apply {
                        // The span covers the whole label, from 0 to its length, with no flags.
                        setSpan(themeColorsLiveData.value?.primaryColor()?.let { ForegroundColorSpan(it) },
                            0,
                            this.length,
                            0)
                    }) { dialog, which ->
                        handleDynamicNegative(this, dialog, which)
                    }
                    .setPositiveButton(SpannableString(unsavedChangesConfirmationDialogInfo?.confirmButtonLabel ?: getString(R.string.mobile_labels_leave)).apply {
                        setSpan(themeColorsLiveData.value?.primaryColor()?.let { ForegroundColorSpan(it) },
                            0,
                            this.length,
                            0)
                    }) { dialog, which ->
                        handleDynamicPositive(this, dialog, which)
                    }
                    .create()
            }
            else -> {
                // A missing string becomes empty, so a null tabs value still yields the resource
                // message with an empty argument.
                val tabs: String? = safeArguments.getString("dialogInfo")
                val primaryMessage = tabs ?: ""
                val secondaryMessage =
                    getString(R.string.mobile_messages_unsaved_changes_original_message_tabs,
                        primaryMessage)
                // The title and both labels come from fixed resources here; only the tabs text
                // varies.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.mobile_messages_unsaved_changes_title)
                    .setView(context?.let { createMessageView(it, secondaryMessage) })
                    .setNegativeButton(SpannableString(getString(R.string.mobile_labels_stay)).apply {
                        setSpan(themeColorsLiveData.value?.primaryColor()?.let { ForegroundColorSpan(it) },
                            0,
                            this.length, 0)
                    }) { dialog, which ->
                        handleStaticNegative(this, dialog, which)
                    }
                    .setPositiveButton(SpannableString(getString(R.string.mobile_labels_leave)).apply {
                        setSpan(themeColorsLiveData.value?.primaryColor()?.let { ForegroundColorSpan(it) },
                            0,
                            this.length, 0)
                    }) { dialog, which ->
                        handleStaticPositive(this, dialog, which)
                    }
                    .create()
            }
        }
    }

    /**
     * Puts the body into the SDK TextView, with padding on all four sides equal to the
     * border_width dimension in pixels.
     */
    private fun createMessageView(context: Context, body: String?): View =
        com.zennetec.sdk.mam.ui.views.TextView(context).apply {
            text = body
            val borderWidthSize = this.resources.getDimensionPixelSize(R.dimen.border_width)
            setPadding(borderWidthSize,
                borderWidthSize,
                borderWidthSize,
                borderWidthSize)
        }
}
