/*
 * Connects a content card binding to a sheet controller. attach passes the binder one click
 * callback per button, each feeding a shared event flow, then creates the controller and collects
 * its position states. handleUiState records the latest fentelin state and, for every non-idle
 * state, binds content and then positions the sheet using the peek height the binder returns.
 * Position changes feed back to the binder, which shows the map button when the sheet is half
 * expanded and hides it when collapsed, based on the last recorded state. attach must run first,
 * because every controller call is a safe call that does nothing while the controller is null.
 */
package bottomsheet

import androidx.lifecycle.LifecycleCoroutineScope
import app.databinding2.ContentCardBinding
import indoormap.fentelin.bottomsheet.BottomSheetViewBinder
import indoormap.fentelin.presentation.FentelinState
import indoormap.fentelin.presentation.FentelinState.DestinationOverview
import indoormap.fentelin.presentation.FentelinState.Idle
import indoormap.fentelin.presentation.FentelinState.Navigation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.bottomsheet.BottomSheetController
import ui.bottomsheet.BottomSheetFactory
import ui.bottomsheet.BottomSheetState
import ui.bottomsheet.BottomSheetState.Collapsed
import ui.bottomsheet.BottomSheetState.Dragging
import ui.bottomsheet.BottomSheetState.Expanded
import ui.bottomsheet.BottomSheetState.HalfExpanded
import ui.bottomsheet.BottomSheetState.Hidden
import ui.bottomsheet.BottomSheetState.Settling

class BottomSheetViewManagerImpl(
    private val bottomSheetManagerProvider: BottomSheetFactory,
    private val bottomSheetViewBinder: BottomSheetViewBinder
) : BottomSheetViewManager {

    /**
     * Null until attach runs; every use goes through a safe call, so calls made before attach are
     * silently skipped.
     */
    private var bottomSheetView: BottomSheetController? = null

    /**
     * Starts as Idle and is replaced on every handleUiState call, so the sheet-position callbacks
     * always render the most recent state.
     */
    private var latestState: FentelinState = Idle

    /**
     * With one extra slot and DROP_OLDEST, tryEmit never fails or suspends. If a collector falls
     * behind, the older unconsumed click is dropped in favour of the newer one. With no collector
     * at all the click is lost, since there is no replay.
     */
    override val events: MutableSharedFlow<BottomSheetEvent> = MutableSharedFlow(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private fun onCustomActionButtonClicked() {
        sendEvent(BottomSheetEvent.CustomActionEvent)
    }

    private fun onCustomMoreActionButtonClicked() {
        sendEvent(BottomSheetEvent.CustomMoreActionEvent)
    }

    private fun onDirectionsClicked() {
        sendEvent(BottomSheetEvent.DirectionsEvent)
    }

    private fun onEditLocationClicked() {
        sendEvent(BottomSheetEvent.EditLocationEvent)
    }

    private fun onGetDirectionsClicked() {
        sendEvent(BottomSheetEvent.GetDirectionsEvent)
    }

    private fun onViewMapClicked() {
        sendEvent(BottomSheetEvent.ViewMapEvent)
    }

    private fun onViewStepsClicked() {
        sendEvent(BottomSheetEvent.ViewStepsEvent)
    }

    /**
     * The binder takes the callbacks by position in this fixed order, so swapping two references
     * would send a click to the wrong event.
     */
    private fun bindView(newBinding: ContentCardBinding) {
        bottomSheetViewBinder.attachBinding(
            newBinding,
            ::onEditLocationClicked,
            ::onGetDirectionsClicked,
            ::onViewStepsClicked,
            ::onViewMapClicked,
            ::onDirectionsClicked,
            ::onCustomActionButtonClicked,
            ::onCustomMoreActionButtonClicked
        )
        // The controller is built from the binding's root view only after the callbacks are
        // attached.
        bottomSheetView = bottomSheetManagerProvider.create(newBinding.root)
    }

    /**
     * Collection runs in the given scope until that scope is cancelled. If no controller exists
     * yet, nothing is launched and position changes are never observed.
     */
    private fun setUpBottomSheetStateCallback(coroutineScope: LifecycleCoroutineScope) {
        bottomSheetView
                ?.state
                ?.onEach(::handleBottomSheetState)
                ?.launchIn(coroutineScope)
    }

    private fun sendEvent(event: BottomSheetEvent) {
        events.tryEmit(event)
    }

    private fun handleBottomSheetState(bottomSheetState: BottomSheetState) {
        when (bottomSheetState) {
            // Only the two resting positions touch the map button; transitional, expanded and
            // hidden states leave it as it is.
            Settling, Dragging, Expanded, Hidden -> Unit
            Collapsed -> {
                renderDestination()
            }
            HalfExpanded -> {
                renderRoute()
            }
        }
    }

    private fun renderDestination() {
        bottomSheetViewBinder.hideMapButtonForState(latestState)
    }

    private fun renderRoute() {
        bottomSheetViewBinder.showMapButtonForState(latestState)
    }

    private suspend fun handleDestinationOverviewUiState(
            state: DestinationOverview,
            bottomSheetState: BottomSheetState
    ) {
        // If binding fails, the sheet is left untouched. On success the sheet is made
        // non-hideable, collapsed, given the returned peek height, and finally set to the caller's
        // requested state, which therefore overrides the collapse.
        bottomSheetViewBinder.bindDestinationOverview(state).onSuccess { peekHeight ->
            bottomSheetView?.setHideable(isHideable = false)
            bottomSheetView?.collapse()
            bottomSheetView?.setPeekHeight(peekHeight)
            bottomSheetView?.setState(state = bottomSheetState)
        }
    }

    /**
     * Idle needs no handling, but the state is still recorded in latestState before dispatch.
     */
    private fun handleIdleUiState(
            state: Idle,
            bottomSheetState: BottomSheetState
    ) {
        // Nothing to do while idle.
    }

    private suspend fun handleNavigationUiState(
            state: Navigation,
            bottomSheetState: BottomSheetState
    ) {
        // Follows the same order as the destination overview but expands instead of collapsing.
        // The requested state is applied last, so it is the one that sticks.
        bottomSheetViewBinder.bindNavigation(state).onSuccess { peekHeight ->
            bottomSheetView?.setHideable(isHideable = false)
            bottomSheetView?.expand()
            bottomSheetView?.setPeekHeight(peekHeight)
            bottomSheetView?.setState(bottomSheetState)
        }
    }

    private suspend fun handleRouteOverviewUiState(
            state: FentelinState.RouteOverview,
            bottomSheetState: BottomSheetState
    ) {
        // Same steps as navigation: non-hideable, expand, then peek height, with the requested
        // state applied last.
        bottomSheetViewBinder.bindRouteOverview(state).onSuccess { peekHeight ->
            bottomSheetView?.setHideable(false)
            bottomSheetView?.expand()
            bottomSheetView?.setPeekHeight(peekHeight = peekHeight)
            bottomSheetView?.setState(state = bottomSheetState)
        }
    }

    override fun attach(coroutineScope: LifecycleCoroutineScope, binding: ContentCardBinding) {
        bindView(binding)
        // This must follow bindView, because the callback setup reads the controller that bindView
        // creates.
        setUpBottomSheetStateCallback(coroutineScope)
    }

    override fun setBottomSheetState(state: BottomSheetState) {
        // Does nothing until attach has created the controller.
        bottomSheetView?.setState(state)
    }

    override suspend fun handleUiState(
            state: FentelinState,
            bottomSheetState: BottomSheetState
    ) {
        // Recorded before the suspending bind, so a position change while binding is still running
        // already sees the new state.
        latestState = state

        when (state) {
            is Idle -> handleIdleUiState(
                    state,
                    bottomSheetState,
            )
            is DestinationOverview -> handleDestinationOverviewUiState(
                    state,
                    bottomSheetState
            )
            is FentelinState.RouteOverview -> handleRouteOverviewUiState(
                    state,
                    bottomSheetState
            )
            is Navigation -> handleNavigationUiState(state, bottomSheetState)
        }
    }
}
