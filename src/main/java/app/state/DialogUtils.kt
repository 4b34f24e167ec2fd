/*
 * Applies a ThemeColors to an AlertDialog's window background, its positive and negative button
 * text and its title. With null themeColors the first two functions do nothing, and
 * applyTitleColor still sets the title without colour.
 */
@file:JvmName("DialogUtils")

package app.state

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog

fun applyWindowBackground(alertDialog: AlertDialog, themeColors: ThemeColors?) {
    themeColors?.let {
        val backgroundColor = it.backgroundColor
        alertDialog.window?.let { dialogWindow ->
            dialogWindow.setBackgroundDrawable(ColorDrawable(backgroundColor))
        }
    }
}

fun applyButtonTextColors(alertDialog: AlertDialog, themeColors: ThemeColors?) {
    themeColors?.let {
        val buttonColor = it.buttonTextColor
        // getButton gives null for a button the dialog doesn't have, and the safe call then skips
        // that button.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(buttonColor)
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(buttonColor)
    }
}

fun applyTitleColor(
    alertDialog: AlertDialog,
    titleText: String,
    themeColors: ThemeColors?
) {
    val title = SpannableString(titleText)
    // The span runs from 0 to the title's length, so it colours the whole title.
    themeColors?.let { title.setSpan(ForegroundColorSpan(it.titleTextColor), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    alertDialog.setTitle(title)
}
