/*
 * Adapts a view holder, coroutine scope and view model into a plain (CardAction) -> Unit callback,
 * so card lists can report action clicks; each action is passed unchanged to the holder with those
 * two objects.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import com.zennetec.nowchat.ui.controls.inline.outputCard.CardAction
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import kotlinx.coroutines.CoroutineScope

/** Forwards a clicked card action to the view holder. */
class CardActionHandler(
    private val holder: SynthesizedResponseInlineControl.SynthesizedResponseViewHolder,
    private val scope: CoroutineScope,
    private val chatAndroidViewModel: ChatAndroidViewModel
) : (CardAction) -> Unit {
    override fun invoke(action: CardAction) {
        holder.handleCardActionClicked(action, scope, chatAndroidViewModel)
    }
}
