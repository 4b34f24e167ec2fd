/*
 * Renders inline output cards in a chat list by picking a card renderer from the view model's
 * template name and filling the row's container with it. configure creates one view holder per
 * call, and each bind clears the container and rebuilds the card. Card actions come back through
 * one callback that sends them to the interaction handler, the link launcher, the citations bottom
 * sheet or the feedback handler. The handler fields are internal so that the inner view holder can
 * reach them.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputCardViewModel
import com.zennetec.nowchat.utilities.LinkLauncher

/**
 * outputCards is keyed by template name, and defaultOutputCard is used for any name missing from
 * it.
 */
class OutputCardControl(
    private val outputCards: Map<String, OutputCard>,
    private val defaultOutputCard: FallbackOutputCard,
    private val longClickMenuManager: LongClickMenuManager,
    internal val interactionHandler: UIInteractionHandler,
    internal val linkLauncher: LinkLauncher,
    internal val bottomSheetLauncher: BottomSheetLauncher,
    internal val feedbackUIHandler: FeedbackUIHandler,
) : InlineControl {
    /**
     * Each call makes a new holder that shares this control's long-click menu manager.
     */
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): InlineControlViewHolder {
        return OutputCardViewHolder(
            inlineControlContainerBinding = inlineControlContainerBinding,
            composeView = composeView,
            longClickMenuManager = longClickMenuManager
        )
    }

    /**
     * The holder is inner so that bind can read the outer control's card map and handlers.
     */
    internal inner class OutputCardViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
        longClickMenuManager: LongClickMenuManager,
    ) : InlineControlViewHolder(
        containerBinding = inlineControlContainerBinding,
        composeView = composeView,
        longClickMenuManager = longClickMenuManager
    ) {
        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit,
        ) {
            // The base bind runs first, so its setup still happens when the model is not an
            // OutputCardViewModel. In that case the method returns and leaves the container as it
            // was.
            super.bind(inlineViewModel, recyclerView, onClick)
            val outputCardViewModel = inlineViewModel as? OutputCardViewModel ?: return

            val templateName = outputCardViewModel.templateName

            // Unknown templates fall back to the default card
            val outputCard = outputCards[templateName] ?: defaultOutputCard

            // Recycled holders still hold the previous card's views, so without this call a new
            // card would be added below the old one.
            containerBinding.inlineControlContainer.removeAllViews()
            val linearLayout: LinearLayout = containerBinding.inlineControlContainer

            outputCard.initializeBinding(
                outputCardViewModel = outputCardViewModel,
                containerView = linearLayout,
                cardActionCallback = { action ->
                    when (action) {
                        CardAction.Action -> {
                            // When messageId is null, return@initializeBinding leaves only this
                            // callback and nothing is sent; the bind itself has already finished.
                            val messageId = outputCardViewModel.id.messageId ?: return@initializeBinding
                            interactionHandler.handle(messageId, null)
                        }
                        is CardAction.LinkAction -> {
                            // The link is opened with the RecyclerView's context because the
                            // holder keeps no context of its own.
                            linkLauncher.launch(recyclerView.context, action.url)
                        }
                        is CardAction.OpenCitations -> {
                            bottomSheetLauncher.showCitationsBottomSheet(action.citations)
                        }
                        is CardAction.Feedback -> {
                            // The whole view model is passed, so the handler knows which card the
                            // thumb belongs to.
                            feedbackUIHandler.handleThumbClicked(action.feedbackType, outputCardViewModel)
                        }
                        else -> {}
                    }
                },
                onCardClicked = {
                    // nothing for now
                },
                cardState = SynthesizedCardState.Enabled
            )
        }

        override fun theme(themingManager: ThemingManager) {
        }
    }
}
