/*
 * Builds an alert dialog whose message formats a given title into a string resource; pressing the
 * positive button just dismisses it.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import app.core2.StringIds
import app.dialogs.BaseAlertDialogFragment
import app.res.ResourceIds3
import app.res.StyleIds2

class MessageDialog : BaseAlertDialogFragment() {
    override fun onPositiveClick(dialog: DialogInterface, which: Int) {
        dismiss()
    }

    companion object {
        @JvmStatic
        fun createWithResId(context: Context, @StringRes titleResId: Int): MessageDialog {
            // Resolves the resource with this context, then builds the dialog exactly as
            // createWithTitle does.
            val title = context.getString(titleResId)
            return createWithTitle(context, title)
        }

        @JvmStatic
        fun createWithTitle(context: Context, title: String): MessageDialog {
            val dialog = MessageDialog()
            // The given title becomes a format argument of the
            // server_versions_mismatch_message_title string rather than being shown on its own.
            dialog.configure(
                null,
                context.getString(ResourceIds3.server_versions_mismatch_message_title, title),
                context.getString(StringIds.serviceNowToastAddButtonText),
                null,
                StyleIds2.dialogTheme
            )
            return dialog
        }
    }
}
