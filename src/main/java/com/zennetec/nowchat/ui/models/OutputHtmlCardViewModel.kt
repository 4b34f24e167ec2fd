package com.zennetec.nowchat.ui.models

import org.jsoup.Jsoup
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl

class OutputHtmlCardViewModel(
    id: Id,
    senderName: String?,
    avatarPath: String?,
    val content: String,
    val isUrl: Boolean = false,
    val width: Int? = 0,
    val height: Int? = 0,
    val originalMessageId: String? = null
) : InlineViewModel(
    id = id,
    alignment = Alignment.START,
    senderName = senderName,
    avatarPath = avatarPath,
    accessibilityString = null
) {
    override val controlClass = OutputHtmlInlineCardControl::class

    /**
     * Trims every line and drops the lines that end up empty.
     */
    private fun cleanWhitespace(str: String) = str.split("\n")
        .mapNotNull { it.trim().takeIf(String::isNotEmpty) }
        .joinToString("\n")

    /**
     * Only inline HTML yields text: the content is passed through Jsoup, then blank lines are
     * dropped and lines trimmed; URL cards return null.
     */
    override val stringRepresentation: String? get() {
        return if (!isUrl) {
            cleanWhitespace(str = Jsoup.parse(content).text())
        } else { null }
    }

    /**
     * Selection state counts too, so selecting or deselecting a card changes its visual
     * representation; originalMessageId and sender fields are ignored.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is OutputHtmlCardViewModel &&
                otherItem.content == content &&
                otherItem.isUrl == isUrl &&
                otherItem.width == width &&
                otherItem.height == height &&
                otherItem.isSelected == isSelected
    }
}
