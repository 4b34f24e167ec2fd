/*
 * Serves as the click callback for a carousel, replacing the view model's bottom sheet content
 * with a scrollable list of all the carousel's catalog cards, setting its title, and then opening
 * the sheet. The view model's sheetContent, sheetTitle and sheetState are shared state read by
 * whatever hosts the bottom sheet. Content and title are set before the show call is launched, so
 * the sheet can open with them. Card and action clicks inside the sheet are routed back to the
 * same holder.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.AsyncImageLoaderSupplierWrapper
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseUiComponent
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows all related requests of a carousel in the bottom sheet.
 */
class CarouselSelectedHandler(
    private val chatAndroidViewModel: ChatAndroidViewModel,
    private val context: Context,
    private val scope: CoroutineScope,
    private val control: SynthesizedResponseInlineControl,
    private val holder: SynthesizedResponseInlineControl.SynthesizedResponseViewHolder
) : (SynthesizedResponseUiComponent.Carousel) -> Unit {
    override fun invoke(component: SynthesizedResponseUiComponent.Carousel) {
        // Configure bottom sheet content and title.
        chatAndroidViewModel.sheetContent.value = {
            AsyncImageLoaderSupplierWrapper(
                themeColors = control.themeColorSupplier,
                picasso = control.picasso,
                urlUtils = control.urlUtils,
                longClickMenuManager = control.longClickMenuManager
            ) {
                // The column fills the sheet and scrolls vertically, so a long card list stays
                // reachable.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // inViewAllMode = true requests the full list; showCardDetailSheet is called
                    // here to produce the card-click callback, and action clicks use a new
                    // CardActionHandler.
                    control.InitializeSynthesizedCatalogCardList(
                        component = component,
                        outputCards = control.outputCards,
                        inViewAllMode = true,
                        onCardClicked = holder.showCardDetailSheet(
                            chatAndroidViewModel, context, scope
                        ),
                        onCardActionClicked = CardActionHandler(holder, scope, chatAndroidViewModel)
                    )
                }
            }
        }
        chatAndroidViewModel.sheetTitle.value = context.getString(R.string.all_related_requests)

        // Show bottom sheet.
        scope.launch {
            // Runs inside scope.launch, so the sheet opens asynchronously, after this method has
            // returned.
            chatAndroidViewModel.sheetState.show()
        }
    }
}
