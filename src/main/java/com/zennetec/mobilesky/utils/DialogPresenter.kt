/*
 * Shows simple themed alert dialogs with one OK button, keeping at most one on screen. Each public
 * method fills a builder and hands it to showDialog, which posts to the main thread.
 * configureAndShow then replaces any dialog already showing and clears the stored reference when
 * its own dialog is dismissed.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.utilities.addRtlSupport
import app.core2.StringIds
import app.util.showIfNotFinishing
import app.res.ThemedDialogBuilderFactory

class DialogPresenter(
    private val themedAlertDialog: ThemedDialogBuilderFactory
) {

    /**
     * The most recently shown dialog, or null once that dialog has been dismissed.
     */
    private var dialog: AlertDialog? = null

    private fun showDialog(builder: AlertDialog.Builder, shouldShowTitle: Boolean) {
        // Posting to the main looper lets callers on any thread request a dialog; the dialog is
        // created later, not during this call.
        Handler(Looper.getMainLooper()).post { configureAndShow(builder,shouldShowTitle) }

    }

    private fun configureAndShow(builder: AlertDialog.Builder, shouldShowTitle: Boolean) {
        // Every dialog gets an OK button that only dismisses it.
        builder.setPositiveButton(StringIds.ok) { di, _ -> di.dismiss() }
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = builder.create()
        dialog?.addRtlSupport()

        // Compares by identity, so a replaced dialog's late dismissal does not clear the reference
        // to the newer one.
        dialog?.setOnDismissListener { di ->
            if (dialog === di) dialog = null
        }
        if (!shouldShowTitle) {
            // Drops the title bar for untitled dialogs; this happens before showing, since window
            // features must be requested before content is added.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        dialog?.let { alertDialog -> alertDialog.showIfNotFinishing() }
    }

    fun showErrorDialog(context: Context, appName: String?) {
        val builder = themedAlertDialog.createBuilder(context)
        builder.setTitle(StringIds.errorDialogTitle)
        // A null or empty app name falls back to the default app name string.
        builder.setMessage(
            context.getString(
                StringIds.errorDialogMessage,
                appName?.takeIf { it.isNotEmpty() } ?: context.getString(
                    StringIds.defaultAppName
                )
            )
        )
        showDialog(builder,shouldShowTitle = true)
    }

    fun showNoticeDialog(context: Context) {
        val builder = themedAlertDialog.createBuilder(context)
        builder.setMessage(StringIds.noticeDialogMessage)
        showDialog(builder,shouldShowTitle = false)
    }

    fun showTitledDialog(context: Context) {
        val builder = themedAlertDialog.createBuilder(context)
        builder.setTitle(StringIds.titledDialogTitle)
        builder.setMessage(StringIds.titledDialogMessage)
        showDialog(builder,shouldShowTitle = true)
    }
}
