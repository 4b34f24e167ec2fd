/*
 * Wraps card action handling in a plain (CardAction) -> Unit callback that passes each action,
 * along with the captured coroutine scope and view model, to the view holder's
 * handleCardActionClicked.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import com.zennetec.nowchat.ui.controls.inline.outputCard.CardAction
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import kotlinx.coroutines.CoroutineScope

private class CardActionClick(
    private val holder: SynthesizedResponseInlineControl.SynthesizedResponseViewHolder,
    private val coroutineScope: CoroutineScope,
    private val viewModel: ChatAndroidViewModel
) : (CardAction) -> Unit {

    override fun invoke(action: CardAction) {
        holder.handleCardActionClicked(action, coroutineScope, viewModel)
    }
}
