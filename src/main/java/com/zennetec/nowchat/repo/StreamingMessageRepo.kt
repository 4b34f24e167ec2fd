/*
 * Assembles a streamed message from numbered segments and publishes the readable text through a
 * StateFlow. Segments are collected for only one id at a time. A segment with a new id discards
 * earlier ones, and each addition rebuilds the text.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@NowChatScope
class StreamingMessageRepo {

    private val messageSegments = mutableSetOf<MessageSegment>()
    private val _messageFlow = MutableStateFlow("")
    val messageFlow: StateFlow<String>
        get() = _messageFlow
    var currentId: String? = null
        private set

    fun addMessageSegment(id: String, sequence: Int, message: String) {
        // A different id starts a new message, so segments from the earlier stream are dropped and
        // the flow briefly shows an empty string.
        if (currentId == null || currentId != id) {
            reset()
        }
        currentId = id
        val newSegment = MessageSegment(id, sequence, message)
        messageSegments.add(newSegment)
        val finalMessage = buildMessage()
        _messageFlow.value = finalMessage ?: ""
        NowChatLog.v("Added message segment with sequence $sequence")
    }

    // Joins the current message's segments in sequence order, leaving out everything after the first gap.
    fun buildMessage(): String? {
        if (messageSegments.isEmpty()) return null
        val sequentialSegments = mutableListOf<MessageSegment>()
        messageSegments.filter { segment ->
            currentId?.let { segment.id == it } ?: true
        }
            .sortedBy { it.sequence }
            .forEach {
                when {
                    // The lowest sequence starts the run whatever its number. For sequences 1, 2
                    // and 4 the result joins 1 and 2, and 4 appears once 3 arrives. A second
                    // segment with an already used sequence is skipped.
                    sequentialSegments.isEmpty() -> sequentialSegments.add(it)
                    it.sequence == sequentialSegments.last().sequence + 1 -> sequentialSegments.add(it)
                }
            }

        val message = sequentialSegments.joinToString(separator = "") { it.message }.trim()
        NowChatLog.v("Built message with ${messageSegments.size} parts. String length ${message.length}")

        return message
    }

    fun hasMessageSegments() =
        messageSegments.isNotEmpty()

    fun reset() {
        messageSegments.clear()
        currentId = null
        _messageFlow.value = ""
    }

    data class MessageSegment(
        val id: String,
        val sequence: Int,
        val message: String
    )
}
