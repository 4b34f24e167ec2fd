package com.zennetec.nowchat.ui.controls.inline.synthesized.compose

import androidx.compose.runtime.Composable
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager
import com.zennetec.nowchat.ui.inlinecitations.MessageWithCitation
import com.zennetec.nowchat.ui.inlinecitations.ResponseWithInlineCitation
import com.zennetec.nowchat.ui.inlinecitations.TextType

/**
 * Renders a partial streaming response.
 */
@Composable
internal fun StreamingResponseText(
    messageId: String,
    substringText: String,
    contentExpandedManager: ContentExpandedManager
) {
    // Streaming text is rendered as Markdown with empty citation lists, so no inline citations
    // show and the empty click handler has nothing to act on. Expanded state is read from and
    // toggled through the shared manager by message id.
    ResponseWithInlineCitation(
        MessageWithCitation(
            substringText,
            TextType.MARKDOWN,
            listOf(),
            listOf(),
            listOf()
        ),
        contentExpandedManager.isExpanded(messageId),
        0,
        onToggle = { contentExpandedManager.toggleExpanded(messageId) },
        onCardOptionSelected = null,
        onCitationClick = { }
    )
}
