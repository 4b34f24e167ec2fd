/*
 * Opens a tapped card in the shared bottom sheet. It sets the sheet's content and title on the
 * view model, then shows the sheet from a coroutine.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.AsyncImageLoaderSupplierWrapper
import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.SynthesizedCardFullScreen
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
private class CardDetailSheet(
    private val viewModel: ChatAndroidViewModel,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val synthesizedResponseInlineControl: SynthesizedResponseInlineControl
) : (DefaultCard.CardValues) -> Unit {

    override fun invoke(card: DefaultCard.CardValues) {
        // The content is a composable lambda that passes the control's themeColorSupplier,
        // picasso, urlUtils and longClickMenuManager to AsyncImageLoaderSupplierWrapper around the
        // full-screen card.
        viewModel.sheetContent.value = {
            AsyncImageLoaderSupplierWrapper(
                synthesizedResponseInlineControl.themeColorSupplier,
                synthesizedResponseInlineControl.picasso,
                synthesizedResponseInlineControl.urlUtils,
                synthesizedResponseInlineControl.longClickMenuManager) {
                SynthesizedCardFullScreen(card)
            }
        }
        // A null or empty action label selects go_to_request, and any other label selects
        // request_in_chat.
        viewModel.sheetTitle.value = if (card.actionLabel.isNullOrEmpty()) {
            context.getString(R.string.go_to_request)
        } else {
            context.getString(R.string.request_in_chat)
        }
        // show() suspends, so it runs in a launched coroutine. Content and title are set first, so
        // the sheet opens with them.
        coroutineScope.launch { viewModel.sheetState.show() }
    }
}
