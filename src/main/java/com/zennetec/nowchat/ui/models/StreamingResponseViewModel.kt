/*
 * Models a chat response whose text arrives through an optional flow of strings. It reuses the
 * synthesized response model, passing no content or citations and fresh state flows.
 */
package com.zennetec.nowchat.ui.models

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class StreamingResponseViewModel(
    id: Id,
    senderName: String?,
    avatarPath: String?,
    stringRepresentation: String?,
    val streamingMessageFlow: Flow<String>? = null,
) : SynthesizedResponseViewModel(
    id,
    senderName,
    avatarPath,
    emptyList(),
    emptyList(),
    MutableStateFlow(false),
    MutableStateFlow(""),
    stringRepresentation
) {
    /**
     * Replaces the parent's id and content check. Two items match when they have the same sender
     * and avatar and their flows compare equal with ==. A different flow object can therefore
     * count as a visual change.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is StreamingResponseViewModel
                && otherItem.senderName == senderName
                && otherItem.avatarPath == avatarPath
                && otherItem.streamingMessageFlow == streamingMessageFlow
    }
}
