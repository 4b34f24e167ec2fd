/*
 * Builds a styled TextView for use as a dialog title and recolors an AlertDialog's negative or
 * positive button. It is declared in AlertDialog's own package, so the extensions can read the
 * dialog's mAlert field.
 */
package androidx.appcompat.app

import android.content.Context
import android.widget.TextView

import app.ui.ColorIds
import app.ui.SpacingIds
import app.ui.StyleIds

fun createCustomTitleView(context: Context, title: String, textColor: Int? = null): TextView {
    return TextView(context).apply {
        text = title
        setTextAppearance(StyleIds.alertDialog_title)
        // A null textColor falls back to the gray_900 color resource.
        setTextColor(textColor ?: context.getColor(ColorIds.gray_900))
        val horizontalPadding = context.resources.getDimensionPixelSize(SpacingIds.alert_dialog_titleViewStart)
        // The start padding is reused on both sides, and the bottom padding is zero.
        setPadding(
            horizontalPadding,
            context.resources.getDimensionPixelSize(SpacingIds.alert_dialog_titleViewTop),
            horizontalPadding,
            0
        )
    }
}

fun AlertDialog.setNegativeButtonTextColor(textColor: Int) {
    // The safe call makes this a no-op when getButton returns no button.
    mAlert.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(textColor)
}

fun AlertDialog.setPositiveButtonTextColor(textColor: Int) {
    mAlert.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(textColor)
}
