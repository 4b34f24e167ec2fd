/*
 * Announces each reported key as a single-character accessibility announcement.
 */
package app.input

import android.content.Context
import app.upload2.AccessibilityHelper

class KeyReporter(private val context: Context?) {

    fun reportKey(key: Char) = logKey(key)

    private fun logKey(key: Char) {
        // With a null context, nothing is announced.
        context?.let { AccessibilityHelper.announce(it, "$key") }
    }
}
