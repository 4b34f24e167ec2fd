/*
 * Shows a synthesized chat answer in a RecyclerView inline slot by hosting Jetpack Compose content
 * in the view holder's ComposeView. When bind gets a SynthesizedResponseViewModel, it sets that
 * content and makes sure the ComposeView is the last child of the container. SynthesizedResponse
 * walks the model's content list in order. It draws text parts with inline citations, and
 * carousels whose cards are looked up by card name in the outputCards map. Card actions go to the
 * interaction handler, or to the link launcher for links, and each click is reported as an
 * analytics event. Top-level composables draw the sources row with its bottom sheet and the search
 * results row.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.zennetec.nowchat.ui.chatsources.SourceItem
import com.zennetec.nowchat.ui.chatsources.SourcesSheet
import com.zennetec.nowchat.ui.images.arrowRight
import com.zennetec.nowchat.ui.inlinecitations.MessageWithCitation
import com.zennetec.nowchat.ui.inlinecitations.ResponseWithInlineCitation
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedCitation

/**
 * Holds the dependencies that every view holder it creates reaches through
 * this@SynthesizedResponseInlineControl. Expand state for text is not kept in the composables; it
 * is read from contentExpandedManager by message id on each composition.
 */
class SynthesizedResponseInlineControl(
    internal val outputCards: Map<String, OutputCard>,
    internal val themeColorSupplier: ThemeColorSupplier,
    internal val picasso: Picasso,
    internal val urlUtils: UrlUtils,
    internal val linkLauncher: LinkLauncher,
    internal val longClickMenuManager: LongClickMenuManager,
    internal val viewModelFactory: ViewModelProvider.Factory,
    internal val interactionHandler: UIInteractionHandler,
    private val contentExpandedManager: ContentExpandedManager,
    internal val nowChat: NowChat,
    internal val streamingResponseComposable: StreamingResponseComposable
) : InlineControl {

    /**
     * Each call builds a new holder around the given binding and ComposeView; nothing is cached
     * here.
     */
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder = SynthesizedResponseViewHolder(inlineControlContainerBinding, composeView)

    /**
     * Declared inner so that its card and search handlers can use the control's
     * interactionHandler, linkLauncher and nowChat directly.
     */
    inner class SynthesizedResponseViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) :
        InlineControlViewHolder(inlineControlContainerBinding, composeView, InlineControlViewHolder.GrowFrom.Center) {

        // Entry, exit and move animations are all switched off: both animators are null and move
        // animation reports false.
        override fun animateIn(): ViewPropertyAnimator? = null

        override fun animateOut(): ViewPropertyAnimator? = null

        override fun animateMoveEnabled() = false

        private fun showViewModel(inlineViewModel: SynthesizedResponseViewModel) {
            // The answer shows in the chat's theme, with its sources and, when search results
            // came with it, the row that opens them.
            composeView.setContent {
                // The control, the model and this holder are passed in, and the returned value is
                // invoked at once inside the composition.
                SynthesizedShowViewModelContent(this@SynthesizedResponseInlineControl, inlineViewModel, this)()
            }
            // The container is cleared only when the ComposeView is not already its last child. A
            // rebind of the same holder therefore keeps the view in place instead of removing and
            // re-adding it. Any views in front of it are left as they are. Otherwise all children
            // are dropped, so the ComposeView ends up as the only child.
            val shouldSetupComposeView =
                containerBinding.inlineControlContainer.children.lastOrNull() != composeView
            if (shouldSetupComposeView) {
                containerBinding.inlineControlContainer.removeAllViews()
                containerBinding.inlineControlContainer.addView(composeView)
            }
            // The top margin is turned off on every bind, whatever the previous item set.
            containerBinding.enableTopMargin(false)
        }

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // The base bind runs first. Content is set only for a SynthesizedResponseViewModel;
            // for null or any other type the ComposeView keeps whatever it showed before.
            super.bind(inlineViewModel, recyclerView, onClick)

            val synthesizedResponseViewModel = inlineViewModel as? SynthesizedResponseViewModel

            synthesizedResponseViewModel?.let { synthesizedResponseViewModel ->
                showViewModel(synthesizedResponseViewModel)
            }
        }

        // Colors in this control come from the Compose color helpers inside the composables, so
        // nothing is themed on the views here.
        override fun theme(
            themingManager: ThemingManager
        ) {
            /* NO-OP */
        }

        // Returns a click handler that opens the card's full details in a bottom sheet.
        @Composable
        internal fun showCardDetailSheet(
            model: ChatAndroidViewModel,
            context: Context,
            coroutineScope: CoroutineScope
        ): (DefaultCard.CardValues) -> Unit {
            // Each invocation builds a new BottomSheetDialog hosting a fresh ComposeView. Nothing
            // is remembered, so the returned lambda is also rebuilt on each recomposition.
            return { cardData ->
                val dialog = BottomSheetDialog(context)
                dialog.setContentView(ComposeView(context).apply {
                    setContent {
                        OutputCardFullDetail(cardData,
                            themeColorSupplier,
                            picasso,
                            { action ->
                                handleCardActionClicked(
                                    action,
                                    coroutineScope,
                                    model
                                )

                                // Order on a card action: the scroll is launched first and runs
                                // later in the coroutine scope. Then an Action is sent to the
                                // interaction handler with the card's message id and response
                                // value, or a LinkAction opens its url. Other action types only
                                // get tracked and dismissed.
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

                                // Keys are added only for non-null values. For example, an
                                // actionLabel of "Book" with a null headerTitle sends a map
                                // holding just ACTION_NAME.
                                val trackProperties = mutableMapOf<TrackPropertyKeys, Any>()
                                cardData.actionLabel?.let { text ->
                                    trackProperties[TrackPropertyKeys.ACTION_NAME] = text
                                }
                                cardData.headerTitle?.let { text ->
                                    trackProperties[TrackPropertyKeys.ACTION_TITLE] = text
                                }
                                nowChat.nowChatCallback.trackAnalyticsEvent(TrackEvent.VIRTUAL_AGENT_SYNTHESIZED_RESPONSES_ACTION_CLICKED, trackProperties, true)

                                // The sheet closes after every action, of whatever type, once
                                // tracking has been sent.
                                dialog.dismiss()
                            })
                    }
                })
                dialog.show()
            }
        }

        // Only CardAction.Action scrolls the chat to the bottom. The scroll is launched in the
        // caller's scope, so it does not run if that scope is already cancelled.
        internal fun handleCardActionClicked(
            action: CardAction,
            scope: CoroutineScope,
            sharedViewModel: ChatAndroidViewModel
        ) {
            if (action is CardAction.Action) {
                scope.launch {
                    sharedViewModel.scrollToBottom()
                }
            }
        }

        // The host app gets the first chance when there is a search term. A true result from
        // performSearch ends here. A false result or a null term falls through to the in-app
        // results screen, which needs a message id; without one nothing is shown.
        internal fun openSearchResults(
            searchTerm: String?,
            activity: AppCompatActivity,
            messageId: String?
        ) {
            NowChatLog.d("Navigating to search results")
            if (searchTerm != null) {
                NowChatLog.d("Attempting full page search for utterance: $searchTerm")
                if (nowChat.nowChatCallback.performSearch(searchTerm, activity)) {
                    NowChatLog.d("Host app handled search")
                    return
                }
            }

            if (messageId == null) {
                NowChatLog.d("No message ID found for search results. Skipping.")
                return
            }

            // The fragment is added on top of fragment_holder rather than replacing its content,
            // and is put on the back stack so Back pops it off.
            activity.supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_holder,
                    StandardSearchResultsFragment.newInstance(messageId)
                )
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Shows at most three cards. The view-all link and the divider appear only when there are more
     * than three items. For example, 5 items give 3 cards plus a link whose text is formatted with
     * 5; exactly 3 items give no link. The 3 here must match the takes value passed below.
     */
    @Composable
    private fun ColumnScope.SynthesizedCarouselComponent(
        component: SynthesizedResponseUiComponent.Carousel,
        outputCards: Map<String, OutputCard>,
        onViewAllClick: (SynthesizedResponseUiComponent.Carousel) -> Unit,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        onCardActionClicked: (CardAction) -> Unit,
    ) {
        InitializeSynthesizedCatalogCardList(
            component = component,
            outputCards = outputCards,
            takes = 3,
            onCardClicked = onCardClicked,
            onCardActionClicked = onCardActionClicked
        )
        if(component.items.size > 3) {
            ComposableTextView(
                stringResource(R.string.view_all, component.items.size),
                Modifier
                    .padding(vertical = 16.dp)
                    .align(Alignment.CenterHorizontally)
                    .clickable {
                        // The whole carousel is passed back, so the caller can show every item,
                        // not just the first three.
                        onViewAllClick(component)
                    },
                textColor = colorInt { primary },
                textAppearance = R.style.Subhead1
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = color(ThemeSeparatorColor)
            )
        }
    }

    /**
     * Draws the content parts in list order inside one full-width column; parts that are neither
     * Text nor Carousel draw nothing.
     */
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
            synthesizedResponseViewModel.content.forEach {
                when (it) {
                    is SynthesizedResponseUiComponent.Text -> {
                        // Web links in the text open through the same link launcher as card links,
                        // using the composition's context.
                        SynthesizedTextComponent(
                            message = it,
                            synthesizedResponseViewModel = synthesizedResponseViewModel,
                            longClickMenuManager = this@SynthesizedResponseInlineControl.longClickMenuManager,
                            contentExpandedManager = contentExpandedManager,
                            onCitationClicked = onCitationClicked,
                            onLinkClicked = {url ->
                                linkLauncher.launch(
                                    context,
                                    url
                                )
                            }
                        )
                    }

                    is SynthesizedResponseUiComponent.Carousel -> {
                        // The heading depends only on the map having any card types, not on
                        // whether this carousel's items match one of them.
                        if(outputCards.isNotEmpty()){
                            ComposableTextView(
                                stringResource(R.string.here_s_what_you_can_do_next),
                                Modifier
                                    .padding(
                                        vertical = 8.dp, horizontal = 16.dp
                                    )
                                    .align(Alignment.Start),
                                textColor = colorInt { textPrimary },
                                textAppearance = R.style.Headline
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
    internal fun InitializeSynthesizedCatalogCardList(
        component: SynthesizedResponseUiComponent.Carousel,
        outputCards: Map<String, OutputCard>,
        takes: Int = component.items.size,
        inViewAllMode: Boolean = false,
        onCardClicked: (DefaultCard.CardValues) -> Unit,
        onCardActionClicked: (CardAction) -> Unit,
    ) {
        val context = LocalContext.current
        // take returns every item when takes is larger than the list. Items whose cardName has no
        // entry in outputCards are skipped but still count toward takes. For example, if the first
        // of three taken items has an unknown name, only two cards render.
        component.items.take(takes).forEach { cardOption ->
            outputCards[cardOption.cardName]?.InitializeComposable(
                cardOption = cardOption,
                expanded = false,
                synthesizedState = if (inViewAllMode) SynthesizedState.ViewAll else SynthesizedState.Synthesized,
                modifier = Modifier.fillMaxWidth(),
                cardActionCallback = {
                    if (it == CardAction.Action) {
                        // An Action replies through the interaction handler with the card's
                        // message id and response value. A LinkAction opens its url. The caller's
                        // onCardActionClicked then runs, and the analytics event is sent last. The
                        // title and name are taken only when the cardData values are Strings.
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
                onCardClicked = onCardClicked,
                cardState = cardOption.synthesizedCardState
            )
        }
    }
}

/**
 * The row is merged for accessibility and announced with the button text. The arrow has no
 * description of its own, and weight(1f) with CenterEnd pushes it to the far end. The default
 * onClick does nothing.
 */
@Composable
internal fun SynthesizedSearchResultsRow(
    onClick: () -> Unit = {}
) {
    val buttonText = stringResource(R.string.synthesized_result_search_results)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .clickable { onClick() }
            .padding(16.dp)
            .semantics(mergeDescendants = true) { contentDescription = buttonText }
            .testTag("Synthesized Search Results Row Container")
    ) {
        ComposableTextView(
            text = buttonText,
            textAppearance = R.style.Body,
            textColor = colorInt { textTertiary }
        )
        Image(
            arrowRight(color { textTertiary }),
            modifier = Modifier.weight(1f),
            alignment = Alignment.CenterEnd,
            contentDescription = null
        )
    }
}

/**
 * Draws a tappable sources row that opens a modal sheet listing the sources; the sheet's
 * visibility is local state of this composable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SynthesizedSourcesRow(
    sources: List<SynthesizedCitation> = emptyList(),
    context: Context,
    linkLauncher: LinkLauncher,
    onSourceRowTapped: () -> Unit = {},
) {
    // Nothing is drawn when there are no citations at all.
    if (sources.isEmpty()) return
    var showBottomSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // sourceItems is remembered with sources as its key, so it is rebuilt whenever sources changes
    // while this row stays in the composition.
    val sourceItems = remember(sources) {
        // Only citations with both an href and a label are kept. The row therefore shows the
        // filtered count: for example, 4 citations with one missing its href show 3. If every
        // citation is filtered out, the row still appears and shows 0.
        sources.filter { it.href != null && it.label != null }
            .map { SourceItem(it.label, it.href, it.icon) }
    }
    if (showBottomSheet) {
        // skipPartiallyExpanded is false, so the sheet may rest half open. Both the outside
        // dismiss and the sheet's own onDismiss set the flag back to false.
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet = false },
            modifier = Modifier.fillMaxHeight(),
            sheetState = sheetState,
            containerColor = color { backgroundPrimary },
            contentColor = color { backgroundPrimary },
            // The sheet is shown without a drag handle
            dragHandle = {},
            content = {
                Column(
                    modifier = Modifier
                        .background(color = color { backgroundPrimary })
                        .fillMaxSize()
                        .padding(start = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SourcesSheet(
                        sources = sourceItems,
                        onDismiss = { showBottomSheet = false }
                    ) {
                        // A tapped source opens its link with the context passed to this row.
                        linkLauncher.launch(context, it)
                    }
                }
            })
    }
    val sourceCount = sourceItems.size
    // The spoken label is the sources text followed by a colon and the filtered count, so it
    // matches the number shown.
    val sourcesButtonContentDescription = "${stringResource(R.string.synthesized_result_sources)}: $sourceCount"
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .clickable {
                // The caller's callback runs before the sheet is shown.
                onSourceRowTapped()
                showBottomSheet = true
            }
            .padding(16.dp)
            .semantics(mergeDescendants = true) {
                role = Role.Button
                contentDescription = sourcesButtonContentDescription
            }
    ) {
        ComposableTextView(
            text = stringResource(R.string.synthesized_result_sources),
            textAppearance = R.style.Body,
            textColor = colorInt { textTertiary }
        )
        // The spacer takes the free width, pushing the count and the arrow to the end of the row.
        Spacer(Modifier.weight(1f))
        ComposableTextView(
            text = sourceCount.toString(),
            modifier = Modifier.padding(start = 8.dp),
            textAppearance = R.style.Headline,
            textColor = colorInt { textTertiary }
        )
        Image(
            arrowRight(color { navigation }),
            alignment = Alignment.CenterEnd,
            contentDescription = null
        )
    }
}


/**
 * Renders one text part of the answer with inline citations, handing over this model's citations
 * and the items of its first carousel (null when there is none).
 */
@Composable
internal fun SynthesizedTextComponent(
    message: SynthesizedResponseUiComponent.Text,
    synthesizedResponseViewModel: SynthesizedResponseViewModel,
    longClickMenuManager: LongClickMenuManager,
    contentExpandedManager: ContentExpandedManager,
    onCitationClicked: (CitationType) -> Unit,
    onLinkClicked: (String) -> Unit
) {
    val carousel = synthesizedResponseViewModel.content.filterIsInstance<SynthesizedResponseUiComponent.Carousel>().firstOrNull()
    val context = LocalContext.current
    // Expansion is read from the manager by this message id on each composition.
    val messageId = synthesizedResponseViewModel.id.messageId
    val infoObj = MessageWithCitation(
        message.text,
        message.textType,
        message.citationOrderMapping,
        synthesizedResponseViewModel.citations,
        carousel?.items)
    ResponseWithInlineCitation(
        message = infoObj,
        isContentExpanded = contentExpandedManager.isExpanded(messageId),
        onContentExpandedChange = {
            if (messageId != null) {
                // The toggle is skipped when the message id is null, so such text cannot change
                // its expanded state.
                contentExpandedManager.toggleExpanded(messageId)
            }
        },
        onFeedbackClick = { longClickMenuManager.onLongClicked(context, synthesizedResponseViewModel) },
        onLinkClick = onLinkClicked,
        onCitationClick = { onCitationClicked(it) },
    )
}
