package ui.bottomsheet

import android.view.View

/**
 * Makes the controller of the bottom sheet whose view is given.
 */
fun interface BottomSheetFactory {
    fun create(view: View): BottomSheetController
}
