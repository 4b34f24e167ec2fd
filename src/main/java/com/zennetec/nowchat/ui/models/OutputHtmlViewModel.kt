/*
 * Holds inline HTML or a URL to show in chat, with optional width and height, and names
 * OutputHtmlInlineControl as its renderer.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl

class OutputHtmlViewModel(
    id: Id,
    senderName: String?,
    avatarPath: String?,
    val content: String,
    val isUrl: Boolean = false,
    val width: Int? = 0,
    val height: Int? = 0
) : InlineViewModel(
    id = id,
    alignment = Alignment.START,
    senderName = senderName,
    avatarPath = avatarPath,
    accessibilityString = null
) {
    override val controlClass = OutputHtmlInlineControl::class

    /**
     * Counts as unchanged only when content, URL flag and both dimensions match; sender and avatar
     * are not compared.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is OutputHtmlViewModel &&
                otherItem.content == content && otherItem.isUrl == isUrl &&
                otherItem.width == width && otherItem.height == height
    }
}
