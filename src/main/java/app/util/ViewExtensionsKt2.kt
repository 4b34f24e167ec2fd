package app.util

import android.view.View
import android.view.ViewTreeObserver

/**
 * Convenience method to add a OnGlobalLayoutListener and remove the listener immediately
 * so it fires only once
 */
internal inline fun View.onNextGlobalLayout(crossinline function: () -> Unit) {
    // The listener removes itself before running the callback, so later layouts never call it
    // again.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            function()
        }
    })
}
