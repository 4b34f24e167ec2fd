package app.navigation3

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.res.R

/**
 * Helper object for toolbar-related styling and customization.
 */
object ToolbarStyles {

    /**
     * Sets the toolbar start padding on the given title TextView.
     */
    @JvmStatic
    fun setTextViewStartPadding(textView: TextView) {
        textView.setPaddingRelative(
            textView.resources.getDimension(R.dimen.toolbar_title_start_padding).toInt(),
            0,
            0,
            0,
        )
    }

    /**
     * Sets toolbar content insets to match the start padding applied to the title TextView.
     */
    @JvmStatic
    fun setToolbarInsets(toolbar: Toolbar) {
        // The same dimension is used for both start and end insets, so the title sits
        // symmetrically.
        val rightOffset = toolbar.resources.getDimension(R.dimen.toolbar_title_start_padding).toInt()
        toolbar.setContentInsetsAbsolute(rightOffset, rightOffset)
    }

    /**
     * Clears any padding from the toolbar's title TextView.
     */
    @JvmStatic
    fun clearTextViewStartPadding(textView: TextView) {
        textView.setPaddingRelative(
            0,
            0,
            0,
            0,
        )
    }

    /**
     * Sets accessibility heading semantics on the toolbar TextView if it exists and matches the title.
     */
    @JvmStatic
    fun markToolbarTitleAsHeading(toolbar: Toolbar, title: String?) {
        // Nothing is marked when title is null; every TextView child whose text equals the title
        // is marked.
        val childCount: Int = toolbar.childCount
        if (title != null) {
            for (i in 0 until childCount) {
                val child: View = toolbar.getChildAt(i)
                if (child is TextView) {
                    // Compares the CharSequence with the String by equality, so styled text
                    // differs from plain text.
                    if (child.text == title) {
                        child.isAccessibilityHeading = true
                    }
                }
            }
        }
    }
}
