package util2

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Makes the view one stop for the screen reader: it is focused as a whole and its content
 * description is read, instead of each child on its own.
 */
fun setSectionAnnouncement(view: View) {
    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    ViewCompat.setScreenReaderFocusable(view, true)
}
