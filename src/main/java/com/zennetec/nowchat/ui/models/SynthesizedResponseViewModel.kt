/*
 * Holds a synthesized answer as a list of UI components, with citations and state flows for search
 * results and the utterance. It tells the inline list to render it with
 * SynthesizedResponseInlineControl. Alignment is fixed to NONE and no accessibility string is
 * passed.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedCitation
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseUiComponent
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KClass

open class SynthesizedResponseViewModel(
    id: Id,
    senderName: String?,
    avatarPath: String?,
    val content: List<SynthesizedResponseUiComponent>,
    val citations: List<SynthesizedCitation>,
    val hasSearchResultsStateFlow: StateFlow<Boolean>,
    val utterance: StateFlow<String>,
    override val stringRepresentation: String?,
) : InlineViewModel(
    id = id,
    alignment = Alignment.NONE,
    senderName = senderName,
    avatarPath = avatarPath,
    accessibilityString = null
) {
    override val controlClass: KClass<out InlineControl> get() {
        return SynthesizedResponseInlineControl::class
    }

    /**
     * Matches only the same type with an equal id and an equal content list. Citations, the two
     * flows and stringRepresentation are not compared, so a change limited to them is reported as
     * no visual change.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is SynthesizedResponseViewModel
            && otherItem.id == id
            && otherItem.content == content
    }
}
