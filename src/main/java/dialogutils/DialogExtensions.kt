package dialogutils

import android.app.Dialog
import android.view.WindowManager

/**
 * Shows the dialog unless its window is already gone (the activity is finishing), where show()
 * throws.
 */
fun Dialog.showSafely() {
    try {
        show()
    } catch (e: WindowManager.BadTokenException) {
    }
}
