/*
 * Exposes the soft keyboard height as Compose state by listening to global layout on the current
 * view and comparing the view's height with the visible window frame.
 */
package ui.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun keyboardAsState(): State<Int> {
    val view = LocalView.current
    val keyboardHeight = remember { mutableStateOf(0) }

    // Keyed on the view, so a new view registers a fresh listener; onDispose removes it when the
    // composition leaves.
    DisposableEffect(view) {
        val listener =
            ViewTreeObserver.OnGlobalLayoutListener { updateKeyboardHeight(view, keyboardHeight) }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    return keyboardHeight
}

private fun updateKeyboardHeight(rootView: View, keyboardHeight: MutableState<Int>) {
    val rect = Rect()
    rootView.getWindowVisibleDisplayFrame(rect)
    val screenHeight: Int = rootView.height
    // Example: a 2000 px view with a 1200 px visible frame gives 800.
    val keyboardHeightVal = screenHeight - (rect.bottom - rect.top)
    // Gaps up to 15% of the view height are reported as 0; for a 2000 px view, that covers gaps up
    // to 300 px.
    if (keyboardHeightVal > screenHeight * 0.15) { // decides the visibility of keyboard height
        keyboardHeight.value = keyboardHeightVal
    } else {
        keyboardHeight.value = 0
    }
}
