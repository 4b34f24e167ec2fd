/*
 * Animates a streaming chat response so that new text appears word by word rather than in jumps.
 * StreamingResponse collects the view model's message flow and steps a local displayed string
 * toward the latest value inside a coroutine. After each step it asks the broadcaster to scroll to
 * the bottom. StreamingResponseText renders the shown text as markdown, with the expand state kept
 * by ContentExpandedManager.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager
import com.zennetec.nowchat.ui.models.StreamingResponseViewModel
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster
import java.text.BreakIterator
import java.text.StringCharacterIterator
import kotlinx.coroutines.delay
import com.zennetec.nowchat.ui.inlinecitations.MessageWithCitation
import com.zennetec.nowchat.ui.inlinecitations.ResponseWithInlineCitation
import com.zennetec.nowchat.ui.inlinecitations.TextType

class StreamingResponseComposable(
    private val contentExpandedManager: ContentExpandedManager,
    private val scrollToBottomBroadcaster: ScrollToBottomBroadcaster
) {
    @Composable
    internal fun StreamingResponse(viewModel: StreamingResponseViewModel) {
        // With no flow, nothing is rendered; otherwise collection starts from an empty string.
        val streamingMessage by (viewModel.streamingMessageFlow?.collectAsState("") ?: return)
        val wordBreakIterator = remember(streamingMessage) { BreakIterator.getWordInstance() }
        var message by remember { mutableStateOf("") }
        LaunchedEffect(streamingMessage) {
            // A new emission cancels the running reveal, and the next reveal resumes from the text
            // already shown. An empty or shorter value is shown at once without animation.
            if (streamingMessage.isEmpty() || streamingMessage.length < message.length) {
                message = streamingMessage
            } else {
                wordBreakIterator.text = StringCharacterIterator(streamingMessage, message.length)
                // If "" is shown and the latest text is "Hello world", the boundaries are 5, 6 and
                // 11. The loop reveals "Hello", then "Hello ", then "Hello world", waiting 35 ms
                // after each.
                var end = wordBreakIterator.following(message.length)
                // Reveal the text word by word, pausing after each step
                while (end != BreakIterator.DONE && end <= streamingMessage.length) {
                    message = streamingMessage.substring(0, end)
                    end = wordBreakIterator.next()
                    delay(getTypingDelay(message))
                }
            }
        }

        LaunchedEffect(message) {
            scrollToBottomBroadcaster.scrollToBottom()
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            viewModel.id.messageId?.let { messageId ->
                StreamingResponseText(viewModel.id.messageId, message, contentExpandedManager)
            }
        }
    }

    /**
     * Picks the pause from the last revealed character: none after these punctuation marks, 200 ms
     * after a full stop or newline, otherwise 35 ms.
     */
    private fun getTypingDelay(message: String): Long {
        when {
            message.isEmpty() -> return 0

            message.last() in arrayOf(',', '!', '?', ':', ';') -> return 0

            message.last() in arrayOf('.', '\n') -> return 200L
            else -> return 35L
        }
    }
}

/**
 * Wraps the text as markdown with no citations; expand toggles go to the manager, and citation
 * clicks do nothing.
 */
@Composable
internal fun StreamingResponseText(
    messageId: String,
    substringText: String,
    contentExpandedManager: ContentExpandedManager
) {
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
        onContentExpandedChange = { contentExpandedManager.toggleExpanded(messageId) },
        onCitationClick = { }
    )
}
