package keyboard

import android.content.Context
import android.content.res.Configuration
import android.view.accessibility.AccessibilityManager

/**
 * Whether an input field may open the soft keyboard by itself. It may not while a screen reader
 * explores the screen (focus there follows the reader) or while a hardware keyboard is in use.
 */
object KeyboardPolicy {
    fun allowsAutoKeyboard(context: Context): Boolean {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        if (accessibilityManager?.isTouchExplorationEnabled == true) {
            return false
        }
        return context.resources.configuration.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_NO
    }
}
