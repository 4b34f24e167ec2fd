/*
 * Builds the app's AlertDialogs for parameter screens: confirmations for removing, discarding and
 * deleting media, a comment prompt, a low-storage notice, a title-only note and a permission
 * prompt that can open the system app settings. Each dialog comes from the injected builder
 * factory, is created and then configured on the dialog itself, and is returned unshown, so the
 * caller decides when to call show(). Button presses go through private forwarders that hand only
 * the DialogInterface to the caller's callbacks, or dismiss the dialog directly when no callback
 * is taken.
 */
package app.parameter.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.res.ResourceIds3
import app.res.ThemedDialogBuilderFactory
import app.res.ThemedDialogStyleOptions
import com.zennetec.nowchat.utilities.addRtlSupport

/**
 * Holds no state besides the factory, so one instance can build any number of dialogs; each call
 * makes a fresh builder and dialog.
 */
class ParameterDialogHelper(private val themedAlertDialog: ThemedDialogBuilderFactory) {

    /**
     * The positive button runs onDeleteClicked and the negative runs onCancelClicked; the
     * forwarders themselves never call dismiss, so any extra closing logic belongs in the
     * callbacks.
     */
    fun createRemoveDialog(
        context: Context,
        onCancelClicked: (DialogInterface) -> Unit,
        onDeleteClicked: (DialogInterface) -> Unit
    ): AlertDialog {
        // The confirm-style dialogs (remove, discard, delete, comment) pass these style options,
        // while the low-storage, note and permission dialogs use the factory's overload without
        // them.
        val styleOptions = ThemedDialogStyleOptions(true)
        // Buttons are attached to the created AlertDialog with setButton rather than on the
        // builder, so title, message and listeners all live on the returned dialog.
        return themedAlertDialog.createBuilder(context, styleOptions).create().apply {
            setTitle(context.getString(ResourceIds3.remove_media))
            setMessage(context.getString(ResourceIds3.delete_image_message))
            setButton(
                AlertDialog.BUTTON_NEGATIVE,
                context.getString(ResourceIds3.cancel)
            ) { di, which -> onRemoveCancelClicked(onCancelClicked, di, which) }
            setButton(
                AlertDialog.BUTTON_POSITIVE,
                context.getString(ResourceIds3.delete)
            ) { di, which -> onRemoveDeleteClicked(onDeleteClicked, di, which) }
            addRtlSupport()
        }
    }

    /**
     * Same wiring as the remove dialog, but although the title asks about keeping edits, the
     * positive button carries the delete label and runs onDeleteClicked.
     */
    fun createDiscardDialog(
        context: Context,
        onCancelClicked: (DialogInterface) -> Unit,
        onDeleteClicked: (DialogInterface) -> Unit
    ): AlertDialog {
        val styleOptions = ThemedDialogStyleOptions(true)
        return themedAlertDialog.createBuilder(context, styleOptions).create().apply {
            setTitle(context.getString(ResourceIds3.keep_edits))
            setMessage(context.getString(ResourceIds3.discard_description))
            setButton(
                AlertDialog.BUTTON_NEGATIVE,
                context.getString(ResourceIds3.cancel)
            ) { di, which -> onDiscardCancelClicked(onCancelClicked, di, which) }
            setButton(
                AlertDialog.BUTTON_POSITIVE,
                context.getString(ResourceIds3.delete)
            ) { di, which -> onDiscardDeleteClicked(onDeleteClicked, di, which) }
            addRtlSupport()
        }
    }

    /**
     * Third confirmation with identical wiring, worded for media that has already been uploaded.
     */
    fun createDeleteDialog(
        context: Context,
        onCancelClicked: (DialogInterface) -> Unit,
        onDeleteClicked: (DialogInterface) -> Unit
    ): AlertDialog {
        val styleOptions = ThemedDialogStyleOptions(true)
        return themedAlertDialog.createBuilder(context, styleOptions).create().apply {
            setTitle(context.getString(ResourceIds3.delete_uploaded_media))
            setMessage(context.getString(ResourceIds3.delete_uploaded_media_detail))
            setButton(
                AlertDialog.BUTTON_NEGATIVE,
                context.getString(ResourceIds3.cancel)
            ) { di, which -> onDeleteCancelClicked(onCancelClicked, di, which) }
            setButton(
                AlertDialog.BUTTON_POSITIVE,
                context.getString(ResourceIds3.delete)
            ) { di, which -> onDeleteConfirmClicked(onDeleteClicked, di, which) }
            addRtlSupport()
        }
    }

    /**
     * The comment's dialog: the positive button keeps the comment (onSendClick), the negative one
     * clears it (onClearClick).
     */
    fun showConfirmDialog(
        context: Context,
        onSendClick: (DialogInterface) -> Unit,
        onClearClick: (DialogInterface) -> Unit
    ): AlertDialog {
        val styleOptions = ThemedDialogStyleOptions(true)
        return themedAlertDialog.createBuilder(context, styleOptions).create().apply {
            // Unlike the other confirmations no message is set, only a title, and the negative
            // button reuses the delete label.
            setTitle(context.getString(ResourceIds3.add_comment))
            setButton(
                AlertDialog.BUTTON_NEGATIVE,
                context.getString(ResourceIds3.delete)
            ) { di, _ -> onClearClick(di) }
            setButton(
                AlertDialog.BUTTON_POSITIVE,
                context.getString(ResourceIds3.ok)
            ) { di, _ -> onSendClick(di) }
            addRtlSupport()
        }
    }

    /**
     * Single-button notice about low storage; its button only dismisses, so the caller gets no
     * callback for the press.
     */
    fun createInfoDialog(context: Context): AlertDialog {
        val builder = themedAlertDialog.createBuilder(context)
        val dialog = builder.create()
        dialog.apply {
            setTitle(context.getString(ResourceIds3.low_storage_title))
            setMessage(context.getString(ResourceIds3.low_storage_detail))
            setButton(
                AlertDialog.BUTTON_POSITIVE,
                context.getString(ResourceIds3.ok)
            ) { di, which -> dismissDialog(di, which) }
            addRtlSupport()
        }
        return dialog
    }

    /**
     * The "Learn More" dialog of a page's generated key fields note. Its only button dismisses it.
     */
    fun createGenAIDialog(context: Context): AlertDialog {
        val dialog = themedAlertDialog.createBuilder(context).create()
        dialog.apply {
            setTitle(context.getString(ResourceIds3.japi_overview_learn_more))
            setButton(
                AlertDialog.BUTTON_POSITIVE,
                context.getString(ResourceIds3.ok)
            ) { di, which -> dismissDialog(di, which) }
            addRtlSupport()
        }
        return dialog
    }

    /**
     * The caller supplies the message and no title is set. The fragment is captured by the
     * positive button's listener so the settings screen can be started from it.
     */
    fun createPermissionDialog(
        fragment: Fragment,
        context: Context,
        message: String
    ): AlertDialog {
        val builder = themedAlertDialog.createBuilder(context)
        val dialog = builder.create()
        dialog.apply {
            setMessage(message)
            setButton(
                AlertDialog.BUTTON_NEGATIVE,
                context.getString(ResourceIds3.cancel)
            ) { di, which -> dismissMessageDialog(di, which) }
            setButton(
                AlertDialog.BUTTON_POSITIVE,
                context.getString(ResourceIds3.app_settings)
            ) { di, which -> openAppSettings(context, fragment, di, which) }
            addRtlSupport()
        }
        return dialog
    }

    // Listener functions for dialog buttons
    private fun onRemoveCancelClicked(onCancelClicked: (DialogInterface) -> Unit, di: DialogInterface, which: Int) { onCancelClicked(di) }

    /**
     * Each forwarder passes only the DialogInterface to the caller's lambda and ignores the button
     * index.
     */
    private fun onRemoveDeleteClicked(onDeleteClicked: (DialogInterface) -> Unit, di: DialogInterface, which: Int) { onDeleteClicked(di) }

    private fun onDiscardCancelClicked(onCancelClicked: (DialogInterface) -> Unit, di: DialogInterface, which: Int) { onCancelClicked(di) }

    private fun onDiscardDeleteClicked(onDeleteClicked: (DialogInterface) -> Unit, di: DialogInterface, which: Int) { onDeleteClicked(di) }

    private fun onDeleteCancelClicked(onCancelClicked: (DialogInterface) -> Unit, di: DialogInterface, which: Int) { onCancelClicked(di) }

    private fun onDeleteConfirmClicked(onDeleteClicked: (DialogInterface) -> Unit, di: DialogInterface, which: Int) { onDeleteClicked(di) }

    /**
     * Used by the OK buttons of the low-storage and note dialogs.
     */
    private fun dismissDialog(di: DialogInterface, which: Int) { di.dismiss() }

    /**
     * Used by the permission dialog's cancel button; it behaves the same as dismissDialog.
     */
    private fun dismissMessageDialog(di: DialogInterface, which: Int) { di.dismiss() }

    private fun openAppSettings(context: Context, fragment: Fragment, di: DialogInterface, which: Int) {
        // The dialog is closed before the settings screen is started, so it is not showing when
        // the user comes back.
        di.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package-scheme Uri such as package:<this app's package name> makes the details
            // screen open for this app specifically.
            val uri = Uri.fromParts("package", context.packageName, null)
            data = uri
        }
        // Started through the fragment, so the fragment's onActivityResult receives the return
        // with request code 5925.
        fragment.startActivityForResult(intent, 5925)
    }
}
