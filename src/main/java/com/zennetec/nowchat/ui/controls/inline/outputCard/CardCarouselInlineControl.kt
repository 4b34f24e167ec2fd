/*
 * Shows a chat row's output cards as a horizontally swiped pager with indicator dots beneath it.
 * CardCarouselViewHolder.bind stores the row's cards, at page 0, in an activity-scoped
 * CarouselViewModel. It then sets Compose content that pairs each CardOption with its renderer
 * through transformCards and draws OutputCardCarousel. The pager writes each settled page back
 * into that view model's StateFlow and scrolls to the flow's pageIndex, so page position lives in
 * the shared state rather than in the pager alone. Card actions are routed to the interaction
 * handler, the link launcher, the citations bottom sheet or the feedback handler, while taps open
 * a full-screen carousel unless the long-click menu manager consumes them.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.colorInt
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.AsyncImageLoaderSupplierWrapper
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedState
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.CardCarouselViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.utilities.LinkLauncher
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Renders the carousel's page indicator dots, highlighting the current and the next selected page
 */
@ExcludeFromJacocoGeneratedReport
@Composable
internal fun IndicatorRow(
    totalPageCount: Int,
    currentPage: Int,
    nextSelectedPage: Int,
    modifier: Modifier = Modifier,
) {
    // The row has a fixed 28dp height, and its dots are aligned to the bottom, above the 4dp
    // bottom padding.
    Row(
        modifier = modifier
            .height(28.dp)
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Each page gets one dot, and a dot is highlighted when it is the current page or the
        // target page, so two dots are lit while a swipe is in progress.
        repeat(totalPageCount) { index ->
            Box(
                modifier = modifier
                    .padding(2.dp)
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(pagerIndicatorIndicatorColour(currentPage == index || nextSelectedPage == index)),
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun pagerIndicatorIndicatorColour(selected: Boolean): Color {
    // When the theme supplies backgroundPrimaryActionable, selected and unselected dots share that
    // colour. Otherwise a resource colour is picked by selection state, and unselected dots still
    // get the faded alpha below on top of it.
    val colorValueInt = colorInt { backgroundPrimaryActionable }
        ?: colorResource(if (selected) R.color.nowchat_selected_dot else R.color.nowchat_unselected_dot).toArgb()
    return if (selected) {
        Color(colorValueInt)
    } else {
        // Unselected dots reuse the same colour with alpha 30 of 255, so they
        // differ from selected dots only in fading.
        Color(colorValueInt).copy(alpha = 30 / 255f)
    }
}

/**
 * Each card is drawn by the OutputCard registered under its cardName, or by defaultOutputCard when
 * no renderer is registered; configure produces the row's view holder.
 */
class CardCarouselInlineControl(
    private val outputCards: Map<String, OutputCard>,
    private val defaultOutputCard: FallbackOutputCard,
    val interactionHandler: UIInteractionHandler,
    val themeColorSupplier: ThemeColorSupplier,
    val picasso: Picasso,
    val urlUtils: UrlUtils,
    val linkLauncher: LinkLauncher,
    val longClickMenuManager: LongClickMenuManager,
    val bottomSheetLauncher: BottomSheetLauncher,
    private val viewModelFactory: ViewModelProvider.Factory,
    val feedbackUIHandler: FeedbackUIHandler,
) :
    InlineControl {

    /**
     * This requires context to be an AppCompatActivity. The full-screen fragment is added over
     * R.id.fragment_holder rather than replacing it, and it goes on the back stack so Back removes
     * it.
     */
    fun onCarouselCardItemClicked(context: Context, cardOption: CardOption) {
        // Return if onClick handled by other handlers.
        if (longClickMenuManager.onClicked(context, cardOption, false)) {
            return
        }

        val fullScreenCarouselFragment = FullScreenCarouselFragment()
        (context as AppCompatActivity).supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_holder, fullScreenCarouselFragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * With the defaults, a caller gets 8dp side padding, no page spacing, page 0, wrapped height
     * and expansion disabled.
     */
    data class OutputCardCarouselData(
        val cardList: List<Pair<CardOption, OutputCard>> = listOf(),
        val pagerPaddingValues: PaddingValues = PaddingValues(horizontal = 8.dp),
        val pagerSpacing: Dp = 0.dp,
        val startingPageIndex: Int = 0,
        val isFullScreenPage: Boolean = false,
        val enablePagerExpansion: Boolean = false,
    )

    @OptIn(ExperimentalFoundationApi::class)
    @ExcludeFromJacocoGeneratedReport()
    @Composable
    fun OutputCardCarousel(
        modifier: Modifier = Modifier,
        data: OutputCardCarouselData = OutputCardCarouselData(),
        onCarouselPageChange: ((Int) -> Unit)? = null,
        onCardAction: (() -> Unit)? = null,
    ) {
        /**
         * This is the minimum height shared by all non-full-screen cards, and it only ever grows.
         * For example, cards measuring 120dp, 180dp and 150dp leave it at 180dp, so every page is
         * at least 180dp tall.
         */
        var columnHeight by remember {
            mutableStateOf(0.dp)
        }
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        /**
         * The page count is read through a lambda, so it follows data.cardList.size. The pager
         * starts at page 0, and startingPageIndex is applied afterwards by the effect below.
         */
        val pagerState = rememberPagerState(
            pageCount = { data.cardList.size },
            initialPage = 0,
        )
        /**
         * These are remembered without a key, so they keep the values from the first composition
         * and later changes to data do not update them.
         */
        var enablePagerExpansion by remember {
            mutableStateOf(data.enablePagerExpansion)
        }
        var showPageAsFullScreen by remember {
            mutableStateOf(data.isFullScreenPage)
        }

        /**
         * snapshotFlow emits settledPage whenever it changes, and drop(1) skips the initial value.
         * As a result, onCarouselPageChange fires only after a real swipe settles, not when the
         * pager first appears.
         */
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.settledPage }
                .drop(1)
                .collect {
                    onCarouselPageChange?.invoke(it)
                }
        }

        /**
         * This reruns whenever startingPageIndex changes and jumps to that page without animation.
         * In bind, the index comes back from onCarouselPageChange equal to the settled page, so
         * the guard below stops a swipe from triggering a redundant scroll.
         */
        LaunchedEffect(data.startingPageIndex) {
            // The scroll runs in the composition's remembered scope rather than the effect's own,
            // so a later key change does not cancel a scroll that is already running.
            coroutineScope.launch {
                if (pagerState.settledPage != data.startingPageIndex) {
                    pagerState.scrollToPage(data.startingPageIndex)
                }
            }
        }

        AsyncImageLoaderSupplierWrapper(themeColorSupplier, picasso, urlUtils, longClickMenuManager) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // In full-screen mode the pager takes the Column's remaining height through
                // weight. Otherwise it wraps its content, leaving room for the indicator row.
                val pagerModifier = Modifier.then(
                    if (showPageAsFullScreen) {
                        Modifier.weight(1f)
                    } else {
                        Modifier.wrapContentHeight()
                    }
                )
                val density = LocalDensity.current

                val cardList = data.cardList
                // This flag is remembered outside the page lambda, so it is shared by all pages.
                // Once any page has done the invisible measuring pass, every page renders its real
                // card.
                var maxHeightFound by remember { mutableStateOf(false) }
                HorizontalPager(
                    state = pagerState,
                    modifier = pagerModifier,
                    contentPadding = data.pagerPaddingValues,
                    pageSpacing = data.pagerSpacing,
                ) { page ->
                    val (cardOption, outputCard) = cardList[page]
                    // Outside full-screen mode, a card is held at least columnHeight tall, reports
                    // its measured size so columnHeight can grow, and takes taps and long presses
                    // without a ripple.
                    val cardModifier = Modifier.then(
                        if (showPageAsFullScreen) {
                            Modifier.fillMaxSize()
                        } else {
                            Modifier
                                .heightIn(columnHeight)
                                .onSizeChanged { intSize ->
                                    density
                                        .run {
                                            // This converts pixels to dp using the current
                                            // density; for example, 540 px at density 3.0 becomes
                                            // 180.dp.
                                            intSize.height.toDp()
                                        }
                                        .let { dimen ->
                                            if (dimen > columnHeight) {
                                                // The value is only ever raised, so the tallest card
                                                // wins. Writing this state recomposes the pages, so
                                                // shorter cards pick up the new heightIn.
                                                columnHeight = dimen
                                            }
                                        }
                                }
                                .combinedClickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onLongClick = { longClickMenuManager.onLongClicked(context, cardOption, false) },
                                    onClick = { onCarouselCardItemClicked(context, cardOption) }
                                )
                        }
                    )
                    if (maxHeightFound) {
                        outputCard.InitializeComposable(
                            cardOption,
                            !enablePagerExpansion,
                            SynthesizedState.None,
                            cardModifier,
                            {
                                // Action and LinkAction also invoke onCardAction after they are
                                // handled, while OpenCitations and Feedback do not.
                                when (it) {
                                    CardAction.Action -> {
                                        // This submits the card's responseValue against the
                                        // message the card belongs to.
                                        interactionHandler.handle(cardOption.messageId, cardOption.responseValue)
                                        onCardAction?.invoke()
                                    }

                                    is CardAction.LinkAction -> {
                                        linkLauncher.launch(context, it.url)
                                        onCardAction?.invoke()
                                    }

                                    is CardAction.OpenCitations -> {
                                        // BottomSheetLauncher does nothing when its fragment has
                                        // no view or that view lacks bottomSheetFrame.
                                        bottomSheetLauncher.showCitationsBottomSheet(it.citations)
                                    }
                                    is CardAction.Feedback -> {
                                        feedbackUIHandler.handleThumbClicked(it.feedbackType, cardOption)
                                    }
                                }
                            },
                            { onCarouselCardItemClicked(context, cardOption) },
                            cardOption.synthesizedCardState
                        )
                    } else {
                        // Render every card invisibly once so the tallest height can be measured.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Transparent)
                                .alpha(0f)
                        ) {
                            // Every card in the list is composed stacked inside this one page at
                            // alpha 0, with no-op callbacks. Each copy carries cardModifier, so
                            // its onSizeChanged raises columnHeight to the tallest card before any
                            // card is shown.
                            cardList.forEach { card ->
                                card.second.InitializeComposable(
                                    card.first,
                                    !enablePagerExpansion,
                                    SynthesizedState.None,
                                    cardModifier,
                                    { _ -> },
                                    {},
                                    card.first.synthesizedCardState
                                )
                            }
                            // This is set during composition, after the invisible pass, so the
                            // next recomposition renders the real card for each page.
                            maxHeightFound = true
                        }
                    }
                }
                // targetPage is the page a scroll is heading toward, and it equals currentPage
                // when the pager is idle.
                IndicatorRow(
                    cardList.size,
                    pagerState.currentPage,
                    pagerState.targetPage,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
    }

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return CardCarouselViewHolder(inlineControlContainerBinding, composeView)
    }

    /**
     * This pairs each card with its renderer, preserving order. A card whose cardName has no entry
     * in outputCards is paired with defaultOutputCard.
     */
    fun transformCards(cards: List<CardOption>) = cards.map { card ->
        card to (outputCards[card.cardName] ?: defaultOutputCard)
    }

    /**
     * The holder is inner so that bind can use the control's renderers, handlers and
     * viewModelFactory.
     */
    inner class CardCarouselViewHolder(
        binding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InlineControlViewHolder(binding, composeView) {
        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // super.bind always runs first. A model that is not a CardCarouselViewModel then
            // leaves the container untouched.
            super.bind(inlineViewModel, recyclerView, onClick)
            if (inlineViewModel !is CardCarouselViewModel) {
                return
            }

            // The view model is scoped to the activity, so every carousel row in that activity
            // shares one instance. Each bind therefore overwrites the shared state with this row's
            // cards at page 0.
            val carouselViewModel =
                ViewModelProvider(composeView.context as AppCompatActivity, viewModelFactory).get(
                    CarouselViewModel::class.java
                )
            val carouselItemFlow = carouselViewModel.carouselState
            carouselItemFlow.value = CarouselItem(inlineViewModel.cards, 0)

            composeView.setContent {
                AsyncImageLoaderSupplierWrapper(themeColorSupplier, picasso, urlUtils, longClickMenuManager) {
                    // The cards are mapped only once per composition because the remember call has
                    // no key. State is set before setContent, so the first collected value already
                    // holds this row's cards.
                    val carouselItem by carouselViewModel.carouselState.collectAsState()
                    val cards = remember { transformCards(carouselItem.cards) }
                    // The negative page spacing pulls neighbouring pages in past the 28dp side
                    // padding, so they sit partly within view. Expansion is enabled for inline
                    // rows.
                    OutputCardCarousel(
                        data = OutputCardCarouselData(
                            cardList = cards,
                            pagerPaddingValues = PaddingValues(horizontal = 28.dp),
                            pagerSpacing = (-24).dp,
                            startingPageIndex = carouselItem.pageIndex,
                            isFullScreenPage = false,
                            enablePagerExpansion = true
                        ),
                        onCarouselPageChange = {
                            if (carouselViewModel.carouselState.value.pageIndex != it) {
                                // The copy keeps the composed item's cards and only updates
                                // pageIndex. Because it writes only when the index differs, the
                                // effect keyed on startingPageIndex does not loop.
                                carouselViewModel.carouselState.value = carouselItem.copy(pageIndex = it)
                            }
                        }
                    )
                }
            }

            // The container is cleared first, so a recycled holder shows only this composeView
            // instead of stacking views from earlier binds.
            containerBinding.inlineControlContainer.run {
                removeAllViews()
                addView(composeView)
            }
        }

        override fun theme(themingManager: ThemingManager) {
        }
    }
}
