/*
 * Serves as a no-argument callback that logs, reads the target state's current utterance, and asks
 * the holder to open search results for it with the message id.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.appcompat.app.AppCompatActivity
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel

/** Opens the search results for the response's utterance.
 */
class SearchResultsNavigation(
    private val holder: SynthesizedResponseInlineControl.SynthesizedResponseViewHolder,
    private val targetState: SynthesizedResponseViewModel,
    private val activity: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        NowChatLog.d("Navigating to search results")
        // Read when invoked, not at construction, so later utterance changes are used.
        val utterance = targetState.utterance.value
        holder.openSearchResults(utterance, activity, targetState.messageId)
    }
}
