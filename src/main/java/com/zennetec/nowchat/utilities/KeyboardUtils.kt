/*
 * Static helpers that hide or show the soft keyboard through InputMethodManager.
 */
package com.zennetec.nowchat.utilities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(view: View) {
        // If the service cannot be obtained, the cast gives null and the call does nothing.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        // Focus is requested first because the input method shows for the focused view.
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
