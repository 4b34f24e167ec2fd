package com.zennetec.nowchat.ui.controls.inline.synthesized

import android.content.Context
import android.view.ViewPropertyAnimator
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.TrackEvent
import com.zennetec.nowchat.TrackPropertyKeys
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.enableTopMargin
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardAction
import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardFullDetail
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.StreamingResponseComposable
import com.zennetec.nowchat.ui.inlinecitations.CitationType
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.ui.search.StandardSearchResultsFragment
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseUiComponent
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.ComposableTextView

class SynthesizedResponseInlineControl(
    private val outputCards: Map<String, OutputCard>,
    private val themeColorSupplier: ThemeColorSupplier,
    private val picasso: Picasso,
    private val urlUtils: UrlUtils,
    private val linkLauncher: LinkLauncher,
    private val longClickMenuManager: LongClickMenuManager,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val interactionHandler: UIInteractionHandler,
    private val contentExpandedManager: ContentExpandedManager,
    private val nowChat: NowChat,
    private val streamingResponseComposable: StreamingResponseComposable
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder = SynthesizedResponseViewHolder(inlineControlContainerBinding, composeView)

    inner class SynthesizedResponseViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) :
        InlineControlViewHolder(inlineControlContainerBinding, composeView, InlineControlViewHolder.GrowFrom.Center) {

        // Returning null for both animations and disabling move animation means the view holder
        // appears, disappears and moves without animation.
        override fun animateIn(): ViewPropertyAnimator? = null

        override fun animateOut(): ViewPropertyAnimator? = null

        override fun animateMoveEnabled() = false

        private fun showViewModel(inlineViewModel: SynthesizedResponseViewModel) {
            composeView.setContent {
                val context = LocalContext.current
                val coroutineScope = rememberCoroutineScope()
                val chatAndroidViewModel: ChatAndroidViewModel = viewModel(factory = viewModelFactory)
                SynthesizedResponse(
                    synthesizedResponseViewModel = inlineViewModel,
                    outputCards = outputCards,
                    onCitationClicked = { citationType ->
                        linkLauncher.launch(context, citationType.url)
                    },
                    onViewAllClick = { carousel ->
                        (context as? AppCompatActivity)?.let { activity ->
                            openSearchResults(carousel.searchTerm, activity, carousel.messageId)
                        }
                    },
                    onCardClicked = showCardDetailSheet(chatAndroidViewModel, context, coroutineScope),
                    onCardActionClicked = { action ->
                        handleCardActionClicked(action, coroutineScope, chatAndroidViewModel)
                    }
                )
            }
            // The compose view is re-added only when it is not already the last child of the
            // container; on a recycled holder it is usually still attached, so this avoids tearing
            // down and re-inserting the same view on every bind.
            val shouldSetupComposeView =
                containerBinding.inlineControlContainer.children.lastOrNull() != composeView
            if (shouldSetupComposeView) {
                // Any other views left in the shared container by a previous control are cleared
                // first, so the compose view ends up as the only child.
                containerBinding.inlineControlContainer.removeAllViews()
                containerBinding.inlineControlContainer.addView(composeView)
            }
            // Synthesized responses sit flush against the view above them, so the container's top
            // margin is always turned off, even when the view was already attached.
            containerBinding.enableTopMargin(false)
        }

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            super.bind(inlineViewModel, recyclerView, onClick)

            // A view model of any other type, or null, leaves the previous content in place; only
            // the base bind runs.
            val synthesizedResponseViewModel = inlineViewModel as? SynthesizedResponseViewModel

            synthesizedResponseViewModel?.let { synthesizedResponseViewModel ->
                showViewModel(synthesizedResponseViewModel)
            }
        }

        override fun theme(
            themingManager: ThemingManager
        ) {
            /* NO-OP */
        }

        // Returns a click handler that opens the card's full details in a bottom sheet.
        @Composable
        private fun showCardDetailSheet(
            model: ChatAndroidViewModel,
            context: Context,
            coroutineScope: CoroutineScope
        ): (DefaultCard.CardValues) -> Unit {
            // The returned lambda runs outside composition, so it builds a fresh dialog and
            // compose view on every card click; nothing is reused between clicks.
            return { cardData ->
                val dialog = BottomSheetDialog(context)
                dialog.setContentView(ComposeView(context).apply {
                    setContent {
                        OutputCardFullDetail(cardData, model,
                            themeColorSupplier,
                            picasso,
                            { action ->
                                handleCardActionClicked(
                                    action,
                                    coroutineScope,
                                    model
                                )

                                // After the shared handling, a plain action is sent to the
                                // interaction handler with the card's message id and response
                                // value, while a link action opens its URL; any other action type
                                // only scrolls, tracks and dismisses.
                                if (action is CardAction.Action) {
                                    this@SynthesizedResponseInlineControl.interactionHandler.handle(
                                        cardData.messageId,
                                        cardData.responseValue
                                    )
                                } else if (action is CardAction.LinkAction) {
                                    this@SynthesizedResponseInlineControl.linkLauncher.launch(
                                        context,
                                        action.url
                                    )
                                }

                                // Only labels that are present are tracked; with both null the
                                // event is still sent with an empty property map.
                                val trackProperties = mutableMapOf<TrackPropertyKeys, Any>()
                                cardData.actionLabel?.let { text ->
                                    trackProperties[TrackPropertyKeys.ACTION_NAME] = text
                                }
                                cardData.headerTitle?.let { text ->
                                    trackProperties[TrackPropertyKeys.ACTION_TITLE] = text
                                }
                                nowChat.nowChatCallback.trackAnalyticsEvent(TrackEvent.VIRTUAL_AGENT_SYNTHESIZED_RESPONSES_ACTION_CLICKED, trackProperties, true)

                                // The sheet always closes after any action, including after a link
                                // has been launched.
                                dialog.dismiss()
                            },
                            showSearchButton = false)
                    }
                })
                dialog.show()
            }
        }

        private fun handleCardActionClicked(
            action: CardAction,
            scope: CoroutineScope,
            sharedViewModel: ChatAndroidViewModel
        ) {
            // Only a plain action scrolls the chat to the bottom; link actions leave the scroll
            // position alone.
            if (action is CardAction.Action) {
                scope.launch {
                    sharedViewModel.scrollToBottom()
                }
            }
        }

        private fun openSearchResults(
            searchTerm: String?,
            activity: AppCompatActivity,
            messageId: String?
        ) {
            NowChatLog.d("Navigating to search results")
            // The host app gets first chance at a search; when it returns true the built-in
            // results page is never shown. A null search term skips straight to the built-in page.
            if (searchTerm != null) {
                NowChatLog.d("Attempting full page search for utterance: $searchTerm")
                if (nowChat.nowChatCallback.performSearch(searchTerm, activity)) {
                    NowChatLog.d("Host app handled search")
                    return
                }
            }

            // Without a message id the built-in results fragment cannot be created, so the click
            // does nothing.
            if (messageId == null) {
                NowChatLog.d("No message ID found for search results. Skipping.")
                return
            }

            // The fragment is added on top of the fragment holder rather than replacing it, and
            // put on the back stack so Back returns to the chat.
            activity.supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_holder,
                    StandardSearchResultsFragment.newInstance(messageId)
                )
                .addToBackStack(null)
                .commit()
        }
    }

    @Composable
    private fun ColumnScope.SynthesizedCarouselComponent(
        component: SynthesizedResponseUiComponent.Carousel,
        outputCards: Map<String, OutputCard>,
        onViewAllClick: (SynthesizedResponseUiComponent.Carousel) -> Unit,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        onCardActionClicked: (CardAction) -> Unit,
    ) {
        // At most three cards are shown inline; the rest are reached only through the view-all
        // link below.
        InitializeSynthesizedCatalogCardList(
            component = component,
            outputCards = outputCards,
            takes = 3,
            onCardClicked = onCardClicked,
            onCardActionClicked = onCardActionClicked
        )
        // The view-all link and divider appear only when there are more than three items, so with
        // exactly three every card is already shown. For example, five items show three cards and
        // a link whose text is formatted with 5.
        if(component.items.size > 3) {
            ComposableTextView(
                stringResource(R.string.view_all, component.items.size),
                Modifier
                    .padding(vertical = 16.dp)
                    .align(Alignment.CenterHorizontally)
                    .clickable {
                        onViewAllClick(component)
                    },
                textColor = colorInt { viewAllColorSelector(it) },
                textStyle = R.style.Subhead1
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = color { dividerColorSelector(it) }
            )
        }
    }

    @Composable
    fun SynthesizedResponse(
        synthesizedResponseViewModel: SynthesizedResponseViewModel,
        outputCards: Map<String, OutputCard>,
        onCitationClicked: (citationType: CitationType) -> Unit,
        onViewAllClick: (SynthesizedResponseUiComponent.Carousel) -> Unit,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        onCardActionClicked: (CardAction) -> Unit,
    ) {
        val context = LocalContext.current
        Column(Modifier.fillMaxWidth()) {
            // Components are rendered in the order the view model lists them; component types
            // other than text and carousel are skipped silently.
            synthesizedResponseViewModel.content.forEach {
                when (it) {
                    is SynthesizedResponseUiComponent.Text -> {
                        SynthesizedTextComponent(
                            it = it,
                            model = synthesizedResponseViewModel,
                            longClickMenuManager = this@SynthesizedResponseInlineControl.longClickMenuManager,
                            contentExpandedManager = contentExpandedManager,
                            handleCitationClicked = onCitationClicked,
                            handleLinkClicked = {url ->
                                linkLauncher.launch(
                                    context,
                                    url
                                )
                            }
                        )
                    }

                    is SynthesizedResponseUiComponent.Carousel -> {
                        // The heading is shown only when some card types are registered; the
                        // carousel itself is still composed and simply renders nothing for unknown
                        // card names.
                        if(outputCards.isNotEmpty()){
                            ComposableTextView(
                                stringResource(R.string.here_s_what_you_can_do_next),
                                Modifier
                                    .padding(
                                        vertical = 8.dp, horizontal = 16.dp
                                    )
                                    .align(Alignment.Start),
                                textColor = colorInt { headlineColorSelector(it) },
                                textStyle = R.style.Headline
                            )
                        }

                        SynthesizedCarouselComponent(
                            component = it,
                            outputCards = outputCards,
                            onViewAllClick = onViewAllClick,
                            onCardClicked = onCardClicked,
                            onCardActionClicked = onCardActionClicked
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    // Renders the first [takes] cards of the carousel, in the view-all appearance when [inViewAllMode] is set.
    @Composable
    private fun InitializeSynthesizedCatalogCardList(
        component: SynthesizedResponseUiComponent.Carousel,
        outputCards: Map<String, OutputCard>,
        takes: Int = component.items.size,
        inViewAllMode: Boolean = false,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        onCardActionClicked: (CardAction) -> Unit,
    ) {
        val context = LocalContext.current
        // Items whose card name has no registered output card are skipped, yet they still count
        // toward the first takes items, so fewer than takes cards may be drawn.
        component.items.take(takes).forEach { cardOption ->
            outputCards[cardOption.cardName]?.InitializeComposable(
                option = cardOption,
                mobileCard = false,
                cardAppearance = if (inViewAllMode) SynthesizedState.ViewAll else SynthesizedState.Synthesized,
                modifier = Modifier.fillMaxWidth(),
                handlePrimaryActionClicked = {
                    if (it == CardAction.Action) {
                        // The interaction handler and link launcher run before the shared action
                        // callback, so the reply or link is dispatched before any scrolling
                        // starts.
                        interactionHandler.handle(cardOption.messageId, cardOption.responseValue)
                    } else if (it is CardAction.LinkAction) {
                        linkLauncher.launch(
                            context,
                            it.url
                        )
                    }
                    onCardActionClicked(it)
                    val trackProperties = mutableMapOf<TrackPropertyKeys, Any>()
                    (cardOption.cardData["header"] as? String)?.let { headerTitle ->
                        trackProperties[TrackPropertyKeys.ACTION_TITLE] = headerTitle
                    }
                    // Check likewise for action label or link label
                    val actionLabel = (cardOption.cardData["actionLabel"] as? String)
                        ?: (cardOption.cardData["linkLabel"] as? String)
                    actionLabel?.let { name ->
                        trackProperties[TrackPropertyKeys.ACTION_NAME] = name
                    }
                    nowChat.nowChatCallback.trackAnalyticsEvent(TrackEvent.VIRTUAL_AGENT_SYNTHESIZED_RESPONSES_ACTION_CLICKED, trackProperties, true)
                },
                handlePrimaryActionClickedCardData = onCardClicked,
                synthesizedCardState = cardOption.synthesizedCardState
            )
        }
    }
}
