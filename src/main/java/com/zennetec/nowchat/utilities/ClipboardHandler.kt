/*
 * Copies text to the system clipboard as a plain-text clip built through ClipDataBuilderProxy.
 */
package com.zennetec.nowchat.utilities

import android.content.ClipboardManager
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy

/**
 * Puts text on the system clipboard.
 */
class ClipboardHandler(
    private val clipboardManager: ClipboardManager,
    private val clipDataBuilder: ClipDataBuilderProxy,
) {
    fun addTextToClipboard(text: CharSequence) {
        // The same text serves as both the clip's label and its content.
        clipboardManager.setPrimaryClip(clipDataBuilder.newPlainText(text, text))
    }
}
