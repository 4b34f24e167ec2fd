/*
 * Runs an indoor-map reservation screen inside a chart panel binding, without being a real
 * fragment. An entry point builds reservation data and sends a setup action to the view model,
 * builds the carousel and selected-item lists, starts two collectors, wires click listeners and
 * builds the pin dialog. handleState renders the view model's state flow as loading, ready
 * (carousel, selected list or backgrounded) or map-load layouts. handleEvent turns its effect flow
 * into toasts, dialogs, a bottom sheet and the floor selector. Taps go back to the view model as
 * UiAction calls to onAction. The two collector jobs are shared fields, and the backgrounded state
 * cancels both.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import app.bravimex.IndoorMapsAnalyticsParameters
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ui.visibility.ViewVisibilityAnimator
import ui.listdialog.FullScreenListDialog
import indoormap.reservation.carousel.PointOfInterestItem as IndoorMapReservationPointOfInterestItem
import indoormap.reservation.carousel.PointOfInterestAdapter
import indoormap.reservation.carousel.PointOfInterestViewHolderBinder
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.ReservationTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.UiAction
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationEffect
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.mobilesky.R as CommonR
import app.databinding2.ChartPanelBinding
import com.zennetec.mobilesky.R
import app.res.ThemedDialogBuilderFactory.ThemedAlertDialogBuilder
import app.mapui.ToolbarDialogLauncher
import app.mapui.ToolbarDialogLauncherAlt
import dialogutils.showSafely
import app.floors.FloorItem
import floor.selector.FloorSelectorAdapter
import floorselector.IndoorMapReservationFloorSelectorViewHolderBinder
import reservation.ui.CenteredCarouselDecoration
import reservation.ui.ReservationDataFactory
import reservation.ui.ScreenDimensions
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reservation.usecases.CreateReservationsMapControllerUseCase as MapViewListenerFactory
import app.di.members.MoreActionsBottomSheetDialogFragment as MoreActionsBottomSheet
import app.indoormap.report.scrollStateChanges
import indoormap.reservation.carousel.PointOfInterestAdapter as SelectedPointOfInterestAdapter
import app.state.ThemeColors
import app.accessibility2.ContentDescriptionBinder
import app.parameter2.ParameterScreenPresenter as ParameterScreenWritebackManager

/**
 * Every collaborator comes in through the constructor. Each coroutine and flow collection here
 * runs in lifecycleOwner's lifecycleScope, so it ends with that owner.
 */
class IndoorMapReservationPseudoFragment(
    val binding: ChartPanelBinding,
    val indoorMapReservationViewModel: IndoorMapReservationViewModel,
    val parameterScreenWritebackManager: ParameterScreenWritebackManager,
    val input: Input,
    val lifecycleOwner: LifecycleOwner,
    val indoorMapReservationFloorSelectorViewHolderBinder: IndoorMapReservationFloorSelectorViewHolderBinder,
    private val indoorMapReservationSelectedPointOfInterestViewHolderBinder: PointOfInterestViewHolderBinder,
    private val animationHelper: ViewVisibilityAnimator,
    val themeColorsLiveData: LiveData<ThemeColors>,
    private val reservationDataFactory: ReservationDataFactory,
    val createReservationsMapController: MapViewListenerFactory,
    private val handleShowMapLegend: ToolbarDialogLauncherAlt,
    private val handleShowDrareVel: ToolbarDialogLauncher,
    private val indoorMapAccessibilityVoiceOver: ContentDescriptionBinder,
    private val documentRepository: DocumentRepository,
    private val isDark: LiveData<Boolean>
) {

    /**
     * Horizontal list of the current floor's points of interest, assigned in initCarousel. Reading
     * it before then throws UninitializedPropertyAccessException, which is why the observers are
     * started only after initLists.
     */
    private lateinit var carouselAdapter: PointOfInterestAdapter
    /**
     * Vertical list inside recyclerBinding, assigned in initSelectedPoiList. It shares the item
     * binder and callback with the carousel, so a tap in either list sends CarouselItemSelected.
     */
    private lateinit var selectedPoiAdapter: SelectedPointOfInterestAdapter
    /**
     * Built once by createAlertDialog with the theme as it was at that moment, then reused each
     * time a DismissMoreActions effect arrives.
     */
    private lateinit var alertDialog: AlertDialog

    /**
     * Collector of the view model's state flow. Set in setUpViewModelObservers and cleared by
     * handleReadyBackgroundedState.
     */
    private var stateJob: Job? = null
    /**
     * Collector of the view model's effect flow, with the same lifetime rules as stateJob.
     */
    private var eventJob: Job? = null

    /**
     * Puts the panel in its loading layout: the overlay is shown, the container and both groups
     * are hidden, and the title is cleared. It is used for LoadingState and again after
     * backgrounding.
     */
    private fun showLoading() {
        binding.frameOverlay.visibility = View.VISIBLE
        binding.frameContainer.visibility = View.GONE

        binding.bottomGroup.visibility = View.GONE
        binding.topGroup.visibility = View.GONE
        binding.titleView.text = null

        binding.guidelineText.root.visibility = View.GONE
    }

    /**
     * Item callback shared by both adapters. The item is sent together with the screen input and
     * the writeback manager.
     */
    private fun handleOnCarouselItemSelected(item: IndoorMapReservationPointOfInterestItem) {
        indoorMapReservationViewModel.onAction(
            UiAction.ScreenInteraction.CarouselItemSelected(item, input, parameterScreenWritebackManager)
        )
    }

    /**
     * Reached from the floor selector dialog after the tapped UI model has been converted back to
     * a FloorItem. The map frame and lifecycle owner travel with the action.
     */
    private fun onFloorSelected(item: FloorItem) {
        indoorMapReservationViewModel.onAction(
            UiAction.ScreenInteraction.FloorSelected(
                item = item,
                parameterScreenWritebackHandler = parameterScreenWritebackManager,
                frameLayout = binding.frameLayout,
                lifecycleOwner = lifecycleOwner
            )
        )
    }

    /**
     * Stops the event collector and waits for it to finish, then cancels the state collector and
     * resets the screen to loading. This runs inside the state collector, so stateJob is only
     * cancelled, not joined, because it is the very coroutine that called it.
     */
    private suspend fun handleReadyBackgroundedState() {
        // cancelAndJoin suspends until the effect collector has fully finished, so no effect
        // handler can still change views after showLoading below.
        eventJob?.let {
            it.cancelAndJoin()
            eventJob = null
        }

        // After cancel() this coroutine is marked cancelled but keeps running until its next
        // suspension point, so the non-suspending showLoading below still runs. Only initialize or
        // setMapProviderType start the collectors again.
        stateJob?.let {
            it.cancel()
            stateJob = null
        }

        showLoading()
    }

    /**
     * Shows the top group and hides the bottom one, then fills the header, the carousel list and
     * the floor title, and applies the carousel's visibility and scroll target.
     */
    private fun renderCarouselState(state: ReservationViewState.ReadyState) {
        binding.topGroup.visibility = View.VISIBLE
        binding.bottomGroup.visibility = View.GONE

        state.pointOfInterestUiModel.let { uiModel ->
            binding.titleBinding.apply {
                root.visibility = if (uiModel.headerVisible) View.VISIBLE else View.GONE
                titleText.text = uiModel.selectedText
            }
        }

        carouselAdapter.submitList(state.currentFloorPointOfInterestItems)

        binding.titleView.text = state.currentFloorName

        // Scrolled shows the list with an animation and may also move it. Hidden animates the list
        // out.
        when (val carouselState = state.carouselState) {
            is CarouselState.Scrolled -> {
                animationHelper.showWithAnimation(binding.listView)

                // A negative position means there is no item to scroll to, so the list is only
                // shown. For example, position 3 with an offset of 200 puts item 3's leading edge
                // 200 px from the start of the list.
                if (carouselState.position > -1) {
                    val offset = calculateCarouselOffset()
                    (binding.listView.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(carouselState.position, offset)
                }

            }
            is CarouselState.Hidden -> animationHelper.hideWithAnimation(
                binding.listView
            )
        }

        // INVISIBLE keeps the icon's layout space. A non-empty floor list leaves whatever
        // visibility renderFloorState last set.
        if (state.floors.isEmpty()) {
            binding.iconImage.visibility = View.INVISIBLE
        }

        binding.imageButtonCard.card.visibility =
            if (state.accessibilityConfiguration.zoomButtonsVisible) View.VISIBLE else View.GONE

        // Runs after submitList so the accessibility binding gets the same items the carousel was
        // given.
        indoorMapAccessibilityVoiceOver.bindPointsOfInterest(binding, state.currentFloorPointOfInterestItems)
    }
    /**
     * Shows the bottom group with the selected items and hides the top group. The footer title
     * reuses the same selectedText as the carousel header.
     */
    private fun renderSelectedPoiState(state: ReservationViewState.ReadyState) {
        binding.topGroup.visibility = View.GONE
        binding.bottomGroup.visibility = View.VISIBLE

        binding.recyclerBinding.apply {
            footer.titleView.text = state.pointOfInterestUiModel.selectedText
            selectedPoiAdapter.submitList(state.selectedPointOfInterestItems)
            indoorMapAccessibilityVoiceOver.bindEmptyState(binding = this)
        }
    }

    /**
     * Clears every overlay and guideline and shows the map frame before branching. A Backgrounded
     * state therefore briefly has the map layout before showLoading replaces it.
     */
    private suspend fun renderReadyState(state: ReservationViewState.ReadyState) {
        binding.frameOverlay.visibility = View.GONE
        binding.frameContainer.visibility = View.GONE
        binding.titleGuideline.root.visibility = View.GONE
        binding.statusBinding.root.visibility = View.GONE
        binding.frameLayout.visibility = View.VISIBLE
        binding.guidelineText.root.visibility = View.GONE

        when (state) {
            is ReservationViewState.ReadyState.All -> renderCarouselState(state)
            is ReservationViewState.ReadyState.Selected -> renderSelectedPoiState(state)
            is ReservationViewState.ReadyState.Backgrounded -> handleReadyBackgroundedState()
        }
    }

    /**
     * Called from collectLatest, so a newer state cancels an unfinished call. Only the
     * backgrounded path can suspend, at cancelAndJoin.
     */
    private suspend fun handleState(state: ReservationViewState) {
        when (state) {
            ReservationViewState.LoadingState -> showLoading()
            is ReservationViewState.ReadyState -> renderReadyState(state)
            is ReservationViewState.MapLoadState -> renderFloorState(state)
        }
    }

    /**
     * Not suspending, so each effect is handled completely before collectLatest can move on to the
     * next one.
     */
    private fun handleEvent(effect: ReservationEffect) {
        when (effect) {
            is ReservationEffect.ShowShortMessage -> showToast(effect.message)
            is ReservationEffect.ShowMoreActions -> MoreActionsBottomSheet.show(
                binding.root.context as FragmentActivity,
                effect.actionItems
            ) { item: SelectableMoreActionItem? ->
                if (item != null) {
                    indoorMapReservationViewModel.onAction(UiAction.ScreenInteraction.MoreActionsSelectableItemClicked(item))
                }
            }
            is ReservationEffect.ShowGenericFailureMessage ->
                Toast.makeText(binding.root.context, effect.error, Toast.LENGTH_SHORT).show()
            is ReservationEffect.ShowMapLegend -> handleShowMapLegend.show(
                binding.root.context,
                themeColorsLiveData,
                effect.title,
                effect.items
            )
            is ReservationEffect.DismissMoreActions -> showAlertDialog()
            // Needs no view work here.
            ReservationEffect.ScreenClosed -> Unit
            is ReservationEffect.ShowDrareVel -> handleShowDrareVel.show(
                binding.root.context,
                themeColorsLiveData,
                effect.titleModel,
                effect.items
            )
            // Toggles only the container. The next ready or map-load render hides it again
            // whatever this effect set.
            ReservationEffect.ShowLoading -> binding.frameContainer.visibility = View.VISIBLE
            ReservationEffect.HideLoading -> binding.frameContainer.visibility = View.GONE
            is ReservationEffect.ShowFloorSelector -> FullScreenListDialog.genericFullScreenListDialog(
                binding.root.context
            ) {
                themeColorsLiveData = this@IndoorMapReservationPseudoFragment.themeColorsLiveData
                val adapter = FloorSelectorAdapter(
                    checkNotNull(themeColorsLiveData?.value)
                ) { item ->
                    onFloorSelected(indoorMapReservationFloorSelectorViewHolderBinder.toFloorItem(item))
                    dialog?.dismiss()
                }
                // Domain floors are mapped to UI models for display. The same binder maps them
                // back in the click callback above.
                adapter.submitList(effect.floorItems.map(indoorMapReservationFloorSelectorViewHolderBinder::toUiModel))
                itemAdapter = adapter
            }
            is ReservationEffect.CreateMapView -> initFromMapProviderType(effect.reservationTemplateModel, effect.initialFloorReservableItems)
        }
    }

    /**
     * Must run before any state is collected, because renderCarouselState uses carouselAdapter and
     * the list's LinearLayoutManager.
     */
    private fun initCarousel() {
        carouselAdapter = PointOfInterestAdapter(
            indoorMapReservationSelectedPointOfInterestViewHolderBinder,
            lifecycleOwner,
            ::handleOnCarouselItemSelected
        )

        binding.listView.apply {
            // LinearSnapHelper.attachToRecyclerView throws IllegalStateException if a fling
            // listener is already set, so any existing one is removed first.
            onFlingListener = null

            // Snap to center
            LinearSnapHelper().attachToRecyclerView(this)


            // renderCarouselState and onCarouselScrollStateChanged both cast this manager to
            // LinearLayoutManager, so it must stay one.
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            adapter = carouselAdapter
            addItemDecoration(CenteredCarouselDecoration())

            // The 150 ms debounce lets only the last state of a burst through. For example,
            // DRAGGING, SETTLING and IDLE arriving within 150 ms yield just IDLE. The collection
            // is tied to lifecycleScope and not to stateJob, so backgrounding does not stop it.
            scrollStateChanges()
                .debounce(150)
                .onEach { newState ->
                    onCarouselScrollStateChanged(this, newState)
                }
                .launchIn(lifecycleOwner.lifecycleScope)
        }
    }

    private fun onCarouselScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Report the settled position only once the carousel has stopped scrolling
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Returns NO_POSITION (-1) when no item is fully visible, such as for an empty list.
            // The guard below drops that case.
            val position = (recyclerView.layoutManager as LinearLayoutManager)
                .findFirstCompletelyVisibleItemPosition()
            if (position < 0) {
                return
            }
            indoorMapReservationViewModel.onAction(UiAction.ScreenInteraction.CarouselScrolled(position))
        }
    }

    /**
     * Handles the ServiceNow provider only. Reservation data is built at once, while the map
     * controller and the setup action come later from a coroutine. A failed data result is
     * reported right away through the exceptionOrNull block below.
     */
    private fun initFromMapProviderType(
        model: ReservationTemplateModel,
        initialFloorReservableUiItemResponse: ReservableUiItemResponse
    ) {
        when (model.mapProvider) {

            MapProviderType.ServiceNow -> {
                // create returns a Result. The isSuccess branch and the exceptionOrNull block
                // below are exclusive, so exactly one action is sent from here.
                reservationDataFactory.create(input, parameterScreenWritebackManager).apply {
                    if (isSuccess) {
                        getOrThrow().let { serviceNowData ->
                            // Fetch AppScopeInfo for analytics
                            val documentId = serviceNowData.parameterData.id
                            // Called on the calling thread. Null metadata leaves both scope
                            // analytics fields as empty strings.
                            val documentMetadata = documentRepository.getDocumentMetadata(documentId)
                            val appScopeInfo = documentMetadata?.appScopeInfo
                            // The controller is created inside a coroutine, so the view model
                            // action comes later, after initialize has returned. A failed
                            // controller result is reported to the view model as
                            // ReservationDataFailed.
                            lifecycleOwner.lifecycleScope.launch {
                                createReservationsMapController(
                                    mapLayoutContainer = binding.frameLayout,
                                    lifecycleOwner = lifecycleOwner,
                                    reservationTemplateModel = model,
                                ).onSuccess { controller ->

                                    val screenDimensions = ScreenDimensions(
                                        mapContainerHeight = binding.frameLayout.height.toDouble(),
                                        carouselContainerHeight = binding.frameLayout.resources.getDimensionPixelSize(R.dimen.carousel_height)
                                            .toDouble()
                                    )

                                    indoorMapReservationViewModel.onAction(
                                        UiAction.ReservationSetup.ServiceNow(
                                            reservationTemplateModel = model,
                                            analyticsParameters = IndoorMapsAnalyticsParameters(
                                                screenName = input.label ?: "",
                                                screenId = input.id ?: "",
                                                screenType = input.type?.name ?: "",
                                                scopeName = appScopeInfo?.name ?: "",
                                                scopeId = appScopeInfo?.scope ?: ""
                                            ),
                                            screenDimensions = screenDimensions,
                                            parameterScreenWritebackHandler = parameterScreenWritebackManager,
                                            initialFloorReservableItems = initialFloorReservableUiItemResponse,
                                            mapController = controller,
                                            reservationData = serviceNowData,
                                            mapLayoutContainer = binding.frameLayout,
                                            lifecycleOwner = lifecycleOwner
                                        )
                                    )
                                }.onFailure { exception ->
                                    indoorMapReservationViewModel.onAction(
                                        UiAction.InitializationEvent.FailedToCreateReservationData(
                                            exception
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Non-null only for a failed Result, so this runs exactly when the isSuccess
                    // branch above did not.
                    exceptionOrNull()?.let { exception ->
                        indoorMapReservationViewModel.onAction(
                            UiAction.InitializationEvent.FailedToCreateReservationData(
                                exception
                            )
                        )
                    }

                }
            }
            MapProviderType.DalroRix -> TODO()
            else -> Unit
        }
    }

    /**
     * Both adapters must exist before setUpViewModelObservers starts rendering.
     */
    private fun initLists() {
        initCarousel()
        initSelectedPoiList()
    }
    /**
     * The selected list reuses the carousel's binder and callback, so a tap here is also reported
     * as CarouselItemSelected.
     */
    private fun initSelectedPoiList() {
        selectedPoiAdapter = SelectedPointOfInterestAdapter(
            indoorMapReservationSelectedPointOfInterestViewHolderBinder,
            lifecycleOwner,
            ::handleOnCarouselItemSelected
        )

        binding.recyclerBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = selectedPoiAdapter
        }
    }
    /**
     * Both collectors run in lifecycleScope. collectLatest drops an unfinished handler when a
     * newer value arrives.
     */
    private fun setUpViewModelObservers() {
        stateJob = lifecycleOwner.lifecycleScope.launch {
            indoorMapReservationViewModel.state.collectLatest { state ->
                handleState(state)
            }
        }

        eventJob = lifecycleOwner.lifecycleScope.launch {
            indoorMapReservationViewModel.events.collectLatest { event -> handleEvent(event) }
        }
    }

    /**
     * The theme is read once from isDark, falling back to light when it has no value. A later
     * theme change does not rebuild the dialog.
     */
    private fun createAlertDialog() {
        val isCurrentlyDark = isDark.value ?: false
        val dialogBuilder: AlertDialog.Builder = ThemedAlertDialogBuilder(binding.root.context, isCurrentlyDark)
        dialogBuilder.setTitle(R.string.pin_exists_dialog_title)
        dialogBuilder.setMessage(R.string.pin_exists_dialog_message)
        dialogBuilder.setPositiveButton(CommonR.string.ok) { di, _ ->
            onAlertPositiveClick(di)
        }
        alertDialog = dialogBuilder.create()
        alertDialog.addRtlSupport()
    }

    /**
     * Dismisses the shared dialog. The DialogInterface passed in is not used.
     */
    private fun onAlertPositiveClick(di: DialogInterface) {
        alertDialog.dismiss()
    }

    /**
     * Top and bottom groups offer the same pair of actions. detailText and the footer subtitle
     * both send ScreenRefreshed, and titleText and the footer title both send ScreenReset.
     */
    private fun setUpClickListeners() {
        binding.iconImage.setOnClickListener {
            indoorMapReservationViewModel.onAction(UiAction.ScreenInteraction.ScreenOpened)
        }

        binding.titleBinding.detailText.setOnClickListener {
            indoorMapReservationViewModel.onAction(UiAction.ScreenInteraction.ScreenRefreshed)
        }

        binding.titleBinding.titleText.setOnClickListener {
            indoorMapReservationViewModel.onAction(UiAction.ScreenInteraction.ScreenReset)
        }

        binding.recyclerBinding.footer.subtitleView.setOnClickListener {
            indoorMapReservationViewModel.onAction(UiAction.ScreenInteraction.ScreenRefreshed)
        }

        binding.recyclerBinding.footer.titleView.setOnClickListener {
            indoorMapReservationViewModel.onAction(UiAction.ScreenInteraction.ScreenReset)
        }
        binding.cardButton.button.setOnClickListener {
            indoorMapReservationViewModel.onAction(UiAction.ScreenInteraction.MoreActionsClosed)
        }
        binding.imageButtonCard.firstButton.setOnClickListener {
            indoorMapReservationViewModel.onAction(UiAction.ScreenInteraction.ScreenResumed)
        }
        binding.imageButtonCard.secondButton.setOnClickListener {
            indoorMapReservationViewModel.onAction(UiAction.ScreenInteraction.ScreenPaused)
        }
    }
    /**
     * Skips showing again while the dialog is already up, so repeated DismissMoreActions effects
     * do not stack dialogs. createAlertDialog must have run first.
     */
    private fun showAlertDialog() {
        if (alertDialog.isShowing) return
        alertDialog.showSafely()
    }

    private fun showToast(message: String) {
        Toast.makeText(binding.root.context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Offset that centres one item in the padded width. For example, width 1080, paddings 40 and
     * 40, and item width 600 give (1000 − 600) / 2 = 200 px. Integer division rounds down.
     */
    private fun calculateCarouselOffset(): Int {
        val res = binding.root.resources
        val rv = binding.listView

        val padStart = res.getDimensionPixelSize(R.dimen.carousel_padding_start)
        val padEnd = res.getDimensionPixelSize(R.dimen.carousel_padding_end)
        val itemWidth = res.getDimensionPixelSize(R.dimen.carousel_item_width)
        val visibleWidth = rv.width - padStart - padEnd
        return (visibleWidth - itemWidth) / 2
    }
    /**
     * Returns the first floor marked selected, or null when none is. A null result clears the
     * title text.
     */
    private fun findSelectedFloor(floors: List<FloorItem>): FloorItem? {
        for (floor in floors) {
            if (floor.selected) {
                return floor
            }
        }
        return null
    }

    /**
     * Hides the overlay and container, then sets the layout for each map-load stage. The visible
     * and hidden floor selector variants are rendered alike and differ only through
     * isFloorSelectorVisible.
     */
    private fun renderFloorState(state: ReservationViewState.MapLoadState) {
        binding.frameOverlay.visibility = View.GONE
        binding.frameContainer.visibility = View.GONE

        // Before initialization the title guideline is shown and the status view hidden. The
        // carousel, card buttons and bottom group stay hidden.
        when (state) {
            is ReservationViewState.MapLoadState.FloorSelectorState.FloorSelectorVisibleState.NotInitialized, is ReservationViewState.MapLoadState.FloorSelectorState.FloorSelectorHiddenState.NotInitialized -> {
                binding.titleView.text = findSelectedFloor(state.floors)?.floorName
                binding.titleView.visibility = View.VISIBLE
                binding.dividerView.visibility = View.VISIBLE
                binding.iconImage.visibility =
                    if (state.isFloorSelectorVisible) View.VISIBLE else View.GONE
                binding.titleGuideline.root.visibility = View.VISIBLE
                binding.statusBinding.root.visibility = View.GONE
                binding.cardButton.root.visibility = View.GONE
                binding.imageButtonCard.root.visibility = View.GONE
                binding.titleBinding.root.visibility = View.GONE
                binding.frameLayout.visibility = View.VISIBLE
                binding.bottomGroup.visibility = View.GONE
                binding.listView.visibility = View.GONE
                binding.guidelineText.root.visibility = View.GONE
            }
            is ReservationViewState.MapLoadState.FloorSelectorState.FloorSelectorVisibleState.Initialized, is ReservationViewState.MapLoadState.FloorSelectorState.FloorSelectorHiddenState.Initialized -> {
                binding.titleView.text = findSelectedFloor(state.floors)?.floorName
                binding.titleView.visibility = View.VISIBLE
                binding.dividerView.visibility = View.VISIBLE
                binding.titleGuideline.root.visibility = View.GONE
                binding.statusBinding.root.visibility = View.VISIBLE
                binding.iconImage.visibility =
                    if (state.isFloorSelectorVisible) View.VISIBLE else View.GONE
                binding.cardButton.root.visibility = View.GONE
                binding.imageButtonCard.root.visibility = View.GONE
                binding.titleGuideline.root.visibility = View.GONE
                binding.titleBinding.root.visibility = View.GONE
                binding.frameLayout.visibility = View.VISIBLE
                binding.bottomGroup.visibility = View.GONE
                binding.listView.visibility = View.GONE
                binding.guidelineText.root.visibility = View.GONE
            }
            is ReservationViewState.MapLoadState.MapLoadFailure.FailedToInitializeMapController -> {
                binding.topGroup.visibility = View.GONE
                binding.bottomGroup.visibility = View.GONE
                binding.listView.visibility = View.GONE
                binding.titleGuideline.root.visibility = View.GONE
                binding.guidelineText.root.visibility = View.VISIBLE
            }
            is ReservationViewState.MapLoadState.MapLoadFailure.FailedToLoadMap -> {
                binding.topGroup.visibility = View.GONE
                binding.bottomGroup.visibility = View.GONE
                binding.listView.visibility = View.GONE
                binding.titleGuideline.root.visibility = View.GONE
                binding.guidelineText.root.visibility = View.VISIBLE
            }
            is ReservationViewState.MapLoadState.MapLoadFailure.StateCreationFailure -> TODO()
        }
    }

    /**
     * Order matters. Data setup runs first and may send a failure action at once, the lists are
     * built before the collectors start, and the dialog is built last, before any
     * DismissMoreActions effect can be handled.
     */
    fun initialize(
        reservationTemplateModel: ReservationTemplateModel,
        initialFloorReservableItems: ReservableUiItemResponse
    ) {
        initFromMapProviderType(reservationTemplateModel, initialFloorReservableItems)
        initLists()
        setUpViewModelObservers()
        setUpClickListeners()
        createAlertDialog()
    }

    /**
     * This is an alternative entry point that reports ServiceNowInitialized without building a map
     * controller. It then does the same list, observer, listener and dialog setup as initialize. A
     * failed data result is reported to the view model as ReservationDataFailed.
     */
    fun setMapProviderType(mapProviderType: MapProviderType) {
        when (mapProviderType) {
            MapProviderType.ServiceNow -> {
                reservationDataFactory.create(input, parameterScreenWritebackManager).apply {
                    if (isSuccess) {
                        getOrThrow().let { serviceNowData ->
                            // Fetch AppScopeInfo for analytics
                            val documentId = serviceNowData.parameterData.id
                            val documentMetadata = documentRepository.getDocumentMetadata(documentId)
                            val appScopeInfo = documentMetadata?.appScopeInfo

                            // Measured now, at call time, unlike the coroutine path in
                            // initFromMapProviderType. If called before layout, the map height is
                            // 0.0.
                            val screenDimensions = ScreenDimensions(
                                mapContainerHeight = binding.frameLayout.height.toDouble(),
                                carouselContainerHeight = binding.frameLayout.resources.getDimensionPixelSize(R.dimen.carousel_height)
                                    .toDouble()
                            )

                            indoorMapReservationViewModel.onAction(
                                UiAction.InitializationEvent.ServiceNowInit(
                                    analyticsParameters = IndoorMapsAnalyticsParameters(
                                        screenName = input.label ?: "",
                                        screenId = input.id ?: "",
                                        screenType = input.type?.name ?: "",
                                        scopeName = appScopeInfo?.name ?: "",
                                        scopeId = appScopeInfo?.scope ?: ""
                                    ),
                                    screenDimensions = screenDimensions,
                                    parameterScreenWritebackHandler = parameterScreenWritebackManager,
                                    reservationData = serviceNowData,
                                    mapLayoutContainer = binding.frameLayout,
                                    lifecycleOwner = lifecycleOwner,
                                )
                            )

                        }
                    }

                    exceptionOrNull()?.let { exception ->
                        indoorMapReservationViewModel.onAction(
                            UiAction.InitializationEvent.FailedToCreateReservationData(
                                exception
                            )
                        )
                    }
                }
            }
            MapProviderType.DalroRix -> TODO()
            else -> Unit
        }
        // The same setup order as initialize, run after the data action has already been sent.
        initLists()
        setUpViewModelObservers()
        setUpClickListeners()
        createAlertDialog()
    }

    companion object
}
