/*
 * A view model that turns indoor map screen events into state changes, side effects and analytics.
 * onAction launches one coroutine per event in viewModelScope and routes it by type. Most UI
 * events become DirectionsEvent values passed to the DirectionsViewModel stateProvider.
 * Permission, start-location and more-actions events go to injected use cases, which get the
 * shared effect flow. States and effects are read from a MapSideEffectHandlerImpl built over
 * stateProvider. A MapSetup event is expected first: it fills actionManager and mapConfig, and
 * until then activity results and password entries do nothing.
 */
package app.di7

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.ActionExecutor
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import app.res.OfflineModeManager
import app.di5.PopupManager
import app.core2.ServiceNowManager
import app.bravimex.FentelinBraviMex
import app.bravimex.FentelinMapEvent
import app.moreactions2.FentelinMoreActions
import app.indoormap.fentelin.HandleFentelinMoreActionSelectableItemClickedUseCase
import app.indoormap.fentelin.InitializeFentelinViewModelUseCase
import app.indoormap.fentelin.StartLocationProviderHandler
import app.indoormap.fentelin.StartLocationActionHandler
import app.indoormap.fentelin.LaunchStartLocationHandler
import app.indoormap.fentelin.HandleShowLocationPermissionUseCase
import app.indoormap.fentelin.FentelinResultHandler
import app.indoormap.fentelin.FentelinActionDispatcher
import app.indoormap.fentelin.HandleFentelinDispatchUseCase
import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase
import app.actions.ButtonEventResolver
import app.sideeffect.MapSideEffectHandlerImpl
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import fentelin.directions.DirectionsViewModel
import app.attachment.UploadViewModel
import com.zennetec.mobilesky.utils.ActionHandlingComposition
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Scheduler
import app.route.RoutePreferenceUiModel
import navigation.DirectionsItem
import fentelin.directions.DirectionsEvent
import map.performance.FentelinPerformanceTracker as WayfindingPerformanceTracker

/**
 * Receives every collaborator through its constructor, including two RxJava schedulers that it
 * only passes on to ActionHandlingComposition, and is also the ActionExecutor passed to
 * executeAction for action buttons.
 */
class IndoorMapFentelinViewModel(
    application: Application,
    private val stateProvider: DirectionsViewModel,
    private val initializeViewModelAndGetMapController: InitializeFentelinViewModelUseCase,
    private val handleMoreActionSelectableItemClicked: HandleFentelinMoreActionSelectableItemClickedUseCase,
    private val processPermissionResultsUseCase: FentelinResultHandler,
    private val handleGetDirectionsButtonClickedUseCase: StartLocationProviderHandler,
    private val handleShowLocationButtonClickedUseCase: HandleShowLocationPermissionUseCase,
    private val handleAppSettingsDialogClickUseCase: StartLocationActionHandler,
    private val handleRationaleDialogClickUseCase: LaunchStartLocationHandler,
    private val processPermissionCheckUseCase: FentelinActionDispatcher,
    private val processPermissionFailureUseCase: HandleFentelinDispatchUseCase,
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
    private val indoorMapLogger: MapEventHandler,
    private val getFentelinMoreActionItems: FentelinMoreActions,
    private val indoorMapEventTracker: FentelinBraviMex,
    private val indoorMapFentelinPerformanceTracker: WayfindingPerformanceTracker,
    private val serviceNow: ServiceNowManager,
    private val eventsRepository: ButtonEventResolver,
    private val offlineModeTracker: OfflineModeManager,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
) : UploadViewModel(application), ActionExecutor {

    // Built over the same stateProvider that handles DirectionsEvent values, so getStates,
    // getEffects and effectFlow all read one source. Effects sent through effectFlow or emitEffect
    // reach the same collectors.
    private val stateHolder: MapSideEffectHandlerImpl<MapAction.MapState, MapAction.ScreenEvent, MapAction.MapEffect> =
        MapSideEffectHandlerImpl(stateProvider)
    // Disposed in onCleared, which ends any RxJava work that ActionExecutor code has added to it.
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    // A getter, not a stored value, so each read builds a new ActionHandlingComposition from the
    // current actionManager and mapConfig. A read before MapSetup passes both as null. A read
    // after MapSetup picks up the values set there.
    override val actionController: ActionHandlingComposition
        get() = ActionHandlingComposition(
            actionManager,
            eventsRepository,
            mapConfig,
            ioScheduler,
            mainScheduler,
            offlineModeTracker,
            serviceNow
        )

    // Set only in handleInitAction. While null, performManagerAction and performManagerNavigation
    // skip their calls through the safe-call operator.
    private var actionManager: ActionManager? = null
    private var mapConfig: PopupManager? = null

    // The close event is tracked before the disposables are disposed. The coroutines launched from
    // onAction are cancelled with viewModelScope, so no handler runs after this.
    override fun onCleared() {
        super.onCleared()
        indoorMapEventTracker.trackEvent(FentelinMapEvent.FENTELIN_MAP_CLOSE)
        compositeDisposable.dispose()
    }

    //region State Visibility -----------------------------------------------------------
    fun getEffects(): Flow<MapAction.MapEffect> = stateHolder.effects

    // The current map state. handleDirectionsButtonClicked reads stateProvider.state directly
    // rather than this flow.
    fun getStates(): StateFlow<MapAction.MapState> = stateHolder.state

    //endregion

    val effectFlow: MutableSharedFlow<MapAction.MapEffect>
        get() = stateHolder.mutableEffects

    //region General Handling  -----------------------------------------------------------

    fun onAction(action: MapAction.ScreenEvent) {
        // Each event gets its own coroutine, so a second event can start while an earlier handler
        // is suspended. Handlers of quick successive taps may therefore interleave.
        viewModelScope.launch {
            // MapSetup goes to handleInitAction, which casts it to InitServiceNow. Every other
            // event type has its own handler.
            when (action) {
                is MapAction.ScreenEvent.MapSetup -> handleInitAction(action)
                is MapAction.ScreenEvent.UiAction -> handleBaseAction(action)
                is MapAction.ScreenEvent.PermissionEvent -> handlePermissionResults(action)
                is MapAction.ScreenEvent.OnActivityResultAction -> performManagerAction(action)
                is MapAction.ScreenEvent.PasswordEntry -> performManagerNavigation(action)
            }
        }
    }

    // Each UI event takes one of three routes. It is forwarded to stateProvider as a
    // DirectionsEvent, passed to a use case with effectFlow, or turned straight into a MapEffect
    // or an analytics event here.
    private suspend fun handleBaseAction(uiAction: MapAction.ScreenEvent.UiAction) {
        when (uiAction) {
            MapAction.ScreenEvent.UiAction.LocationSearchOpened -> handleLocationSearch()
            MapAction.ScreenEvent.UiAction.ShowActionButtonText -> handleViewStepsButtonClicked()
            MapAction.ScreenEvent.UiAction.RouteEnded -> handleLocationSwitch()
            MapAction.ScreenEvent.UiAction.RefreshClicked -> handleResetRequest()
            is MapAction.ScreenEvent.UiAction.SimulatedRouteItemClicked -> handleRouteAction(uiAction)
            is MapAction.ScreenEvent.UiAction.UserSelectedStartLocation -> handleStartLocationSelection(uiAction)
            MapAction.ScreenEvent.UiAction.GetDirectionsClicked -> handleGetDirections()
            MapAction.ScreenEvent.UiAction.RouteStarted -> handleDirectionsButtonClicked()
            MapAction.ScreenEvent.UiAction.DoneClicked -> handleClearRoute()
            MapAction.ScreenEvent.UiAction.RetryClicked -> handleRetryRequest()
            MapAction.ScreenEvent.UiAction.MoreClicked -> handleMoreActionsClicked()
            is MapAction.ScreenEvent.UiAction.MoreActionsSelectableItemClicked -> handleMoreActionItem(uiAction.item)
            is MapAction.ScreenEvent.UiAction.RoutePreferenceItemClicked -> handleSelectedItem(uiAction.item)
            MapAction.ScreenEvent.UiAction.SelectionChanged -> emitFinishEffect()
            is MapAction.ScreenEvent.UiAction.DirectionsItemClicked -> handleItemNavigation(uiAction.item)
            is MapAction.ScreenEvent.UiAction.RationaleDecision -> handleShowLocationRationale(uiAction)
            is MapAction.ScreenEvent.UiAction.PermissionDecision -> handleShowAppSettings(uiAction)
            is MapAction.ScreenEvent.UiAction.RecenterClicked -> handleShowLocation(uiAction)
            is MapAction.ScreenEvent.UiAction.StartLocationChangeClicked -> handleStartLocationChange(uiAction)
            is MapAction.ScreenEvent.UiAction.ShowFirstActionButton -> handleFirstActionButton()
            is MapAction.ScreenEvent.UiAction.ShowCurrentActions -> handleCurrentActions()
            is MapAction.ScreenEvent.UiAction.ActionButtonClicked -> handleActionButtonTap(uiAction)
            // The zoom and segment-stepping buttons map one-to-one to DirectionsEvent values, with
            // no analytics or effects added here.
            MapAction.ScreenEvent.UiAction.ZoomInClicked -> stateProvider.handleAction(DirectionsEvent.ZoomInClicked)
            MapAction.ScreenEvent.UiAction.ZoomOutClicked -> stateProvider.handleAction(DirectionsEvent.ZoomOutClicked)
            MapAction.ScreenEvent.UiAction.PreviousSegmentClicked -> stateProvider.handleAction(DirectionsEvent.ViewPreviousDirectionSegment)
            MapAction.ScreenEvent.UiAction.NextSegmentClicked -> stateProvider.handleAction(DirectionsEvent.ViewNextDirectionSegment)
            // Nothing on this screen sends these.
            MapAction.ScreenEvent.UiAction.BackPressed, MapAction.ScreenEvent.UiAction.SearchClicked,
            MapAction.ScreenEvent.UiAction.CancelClicked, MapAction.ScreenEvent.UiAction.ContinueClicked,
            MapAction.ScreenEvent.UiAction.TitleDismissed -> Unit
        }
    }

    // Gives back whatever processActivityResult returns, or null without any call when
    // actionManager has not been set.
    private fun performManagerAction(action: MapAction.ScreenEvent.OnActivityResultAction) =
        actionManager?.processActivityResult(action.requestCode, action.resultCode, action.data)

    // A password and a single parameter value both go to the same actionManager. Each is dropped
    // when MapSetup has not set it yet.
    private fun performManagerNavigation(action: MapAction.ScreenEvent.PasswordEntry) = run {
        when (action) {
            is MapAction.ScreenEvent.PasswordEntry.OnPasswordSubmitted -> {
                actionManager?.sendRestRequest(action.password)
            }
            is MapAction.ScreenEvent.PasswordEntry.OnSingleParamValueSubmitted -> {
                actionManager?.onParamValueChanged(action.paramValue)
            }
        }
    }
    //endregion

    // region Start Location ----------------------------------------------------------------------

    private suspend fun handleStartLocationSelection(action: MapAction.ScreenEvent.UiAction.UserSelectedStartLocation) {
        // The route is drawn from the start location the user picked.
        stateProvider.handleAction(DirectionsEvent.StartLocationSelected(action.startLocation))
    }

    // Gives the use case the state holder, its current map controller, the template and the effect
    // flow. The clicked event itself is not passed on.
    private suspend fun handleStartLocationChange(action: MapAction.ScreenEvent.UiAction.StartLocationChangeClicked) {
        handleLaunchStartLocationSelectionUseCase(
            stateProvider,
            stateProvider.getMapController(),
            stateProvider.fentelinTemplate,
            effectFlow
        )
    }


    // Fetches the map controller at call time, so the use case works with whatever controller
    // stateProvider holds at the moment of the tap.
    private suspend fun handleGetDirections() {
        handleGetDirectionsButtonClickedUseCase.handleLocationProvider(
            stateProvider,
            stateProvider.getMapController(),
            effectFlow,
            stateProvider.fentelinTemplate,
        )
    }

    // Only the effect flow is handed over. The use case gets no map state from here.
    private suspend fun handleShowLocation(action: MapAction.ScreenEvent.UiAction.RecenterClicked) {
        handleShowLocationButtonClickedUseCase.emitShowLocation(effectFlow)
    }


    // The dialog decision is passed through unchanged, together with stateProvider and effectFlow,
    // and the use case chooses what follows.
    private suspend fun handleShowAppSettings(action: MapAction.ScreenEvent.UiAction.PermissionDecision) {
        handleAppSettingsDialogClickUseCase.handleAction(stateProvider, effectFlow, action)
    }

    // Same shape as handleShowAppSettings, but for the rationale dialog's decision.
    private suspend fun handleShowLocationRationale(action: MapAction.ScreenEvent.UiAction.RationaleDecision) {
        handleRationaleDialogClickUseCase.handleAction(stateProvider, effectFlow, action)
    }

    // viewModelScope is passed along as well, so any work the use case starts in it is cancelled
    // when this view model is cleared.
    private suspend fun handlePermissionCheck(action: MapAction.ScreenEvent.PermissionEvent.PermissionStatusesReceived) {
        processPermissionCheckUseCase.handleAction(
            effectFlow,
            stateProvider,
            action,
            viewModelScope
        )
    }

    // Permission statuses, request results and failures each go to their own use case. All three
    // receive effectFlow and stateProvider.
    private suspend fun handlePermissionResults(action: MapAction.ScreenEvent.PermissionEvent) {
        when (action) {
            is MapAction.ScreenEvent.PermissionEvent.PermissionStatusesReceived -> {
                handlePermissionCheck(action)
            }
            is MapAction.ScreenEvent.PermissionEvent.PermissionsResultReceived -> {
                processPermissionRequestCompleted(action)
            }
            is MapAction.ScreenEvent.PermissionEvent.PermissionFailure -> {
                processPermissionFailureUseCase.handleAction(
                    effectFlow,
                    stateProvider,
                    stateProvider.getMapController(),
                    stateProvider.fentelinTemplate,
                    action
                )
            }
        }
    }


    // Besides the request result, the use case gets the map controller and template read at this
    // moment, plus viewModelScope for any follow-up work.
    private suspend fun processPermissionRequestCompleted(action: MapAction.ScreenEvent.PermissionEvent.PermissionsResultReceived) {
        processPermissionResultsUseCase.handleResult(
            effectFlow,
            stateProvider,
            stateProvider.getMapController(),
            stateProvider.fentelinTemplate,
            action.permissionRequestResult,
            viewModelScope
        )
    }

    // endregion Start Location -------------------------------------------------------------------

    // region Location Search ---------------------------------------------------------------------
    private suspend fun handleLocationSearch() {
        // Opening location search only clears the current selection. emit suspends until the
        // effect is accepted.
        effectFlow.emit(MapAction.MapEffect.ClearSelection)
    }

    // endregion Location Search ----------------------------------------------------------------------------

    suspend fun emitEffect(effect: MapAction.MapEffect) = stateHolder.emitEffect(effect)

    // region Map Controller Callbacks ------------------------------------------------------------

    private suspend fun handleLocationSwitch() = stateProvider.handleAction(DirectionsEvent.LocationSwitch)

    // stateAtTap decides the analytics event. For example, a tap in RouteOverview logs a
    // start-directions event and a tap in NavigationState logs an end-directions event, whatever
    // state the Directions event moves to.
    private suspend fun handleDirectionsButtonClicked() {
        // The state is read before the directions event is handled. So the analytics branch
        // sees the state at the moment of the tap, not whatever state the event left behind.
        val stateAtTap = stateProvider.state.value
        // viewModelScope goes with the event, so any work the directions handling starts is tied
        // to this view model's lifetime.
        stateProvider.handleAction(DirectionsEvent.Directions(viewModelScope))

        // Log the correct appsee event according to the state at the tap.
        when (stateAtTap) {
            is MapAction.MapState.RouteViewState.DestinationOverview,
            is MapAction.MapState.ErrorState -> {
                // Do nothing specific to this state.
            }
            is MapAction.MapState.RouteViewState.NavigationState -> {
                // The provider value is the runtime class's simple name. If locationProviderInfo
                // is a LocationProviderInfo.AlriRex instance, the value logged is "AlriRex".
                indoorMapEventTracker.trackEvent(
                    FentelinMapEvent.FENTELIN_END_DIRECTIONS_TAP,
                    mapOf(
                        AppseeAnalytics.AnalyticsKey.LOCATION_PROVIDER
                            .keyString to stateProvider.fentelinTemplate.locationProviderInfo::class.java.simpleName
                    )
                )
            }
            is MapAction.MapState.RouteViewState.RouteOverview -> {
                // Same provider key as the end event, so start and end taps can be matched by
                // provider.
                indoorMapEventTracker.trackEvent(
                    FentelinMapEvent.FENTELIN_START_DIRECTIONS_TAP,
                    mapOf(
                        AppseeAnalytics.AnalyticsKey.LOCATION_PROVIDER
                            .keyString to stateProvider.fentelinTemplate.locationProviderInfo::class.java.simpleName
                    )
                )
            }
            is MapAction.MapState.LoadingState -> {
                // Do nothing in a loading state.
            }
            else -> {
                // Thrown after the Directions event has already been handled. The exception leaves
                // the coroutine launched in onAction.
                throw IllegalStateException("Unable to send appsee event coming from unexpected state")
            }
        }
    }

    // Reset, retry and clear-route are pure forwards, each a single DirectionsEvent with no
    // payload.
    private suspend fun handleResetRequest() = stateProvider.handleAction(DirectionsEvent.Reset)

    private suspend fun handleRetryRequest() = stateProvider.handleAction(DirectionsEvent.Retry)

    private suspend fun handleClearRoute() = stateProvider.handleAction(DirectionsEvent.ClearRoute)

    //endregion Map Controller Callbacks

    //region More Actions
    private suspend fun handleMoreActionsClicked() {
        // buildOptions returns a Result. On success the options are shown as a more-actions
        // effect. A failure is only logged, so the user sees no effect.
        getFentelinMoreActionItems.buildOptions()
            .onSuccess { emitEffect(MapAction.MapEffect.ShowMoreActions(it)) }
            .onFailure { indoorMapLogger.handle(IndoorMapLogEvent.Error(it)) }
    }

    // Calls the use case through its invoke operator with the map controller, the template's map
    // provider, the chosen item and the effect flow.
    private suspend fun handleMoreActionItem(item: SelectableMoreActionItem) {
        handleMoreActionSelectableItemClicked(
            stateProvider.getMapController(),
            stateProvider.fentelinTemplate.mapProvider,
            item,
            effectFlow
        )
    }

    // Converts the UI row to route preference data before it reaches the directions state.
    private suspend fun handleSelectedItem(item: RoutePreferenceUiModel) {
        stateProvider.handleAction(
            DirectionsEvent.RoutePreference(item.toRoutePreferenceData())
        )
    }

    // Non-suspending emit; the effect is dropped if the flow cannot take it right away.
    private fun emitFinishEffect() {
        effectFlow.tryEmit(MapAction.MapEffect.HideSheet)
    }


    // The simulated route item is forwarded as is; simulating the route is left to stateProvider.
    private suspend fun handleRouteAction(action: MapAction.ScreenEvent.UiAction.SimulatedRouteItemClicked) {
        stateProvider.handleAction(DirectionsEvent.SimulatedRoute(action.item))
    }

    //endregion More Actions

    private suspend fun handleItemNavigation(item: DirectionsItem) {
        // Only the item's id is sent, together with viewModelScope, so stateProvider looks up the
        // step itself.
        stateProvider.handleAction(DirectionsEvent.Navigation(item.id, viewModelScope))
    }

    // region INIT --------------------------------------------------------------------------------

    private suspend fun handleInitAction(action: MapAction.ScreenEvent.MapSetup) {
        // The cast assumes every MapSetup is an InitServiceNow. Any other MapSetup subtype throws
        // ClassCastException before anything is set.
        val initAction = action as MapAction.ScreenEvent.InitServiceNow
        // Both fields are stored before initialization starts, so action buttons used while it is
        // still running already see them.
        actionManager = initAction.actionManager
        mapConfig = initAction.popupsManager
        // Returns a Result. Success is not handled here. A failure is sent to stateProvider as an
        // initialization failure event so the state can reflect it.
        initializeViewModelAndGetMapController.invoke(
            coroutineScope = viewModelScope,
            sideEffectEmitter = effectFlow,
            action = action,
            stateProvider = stateProvider,
            indoorMapFentelinPerformanceTracker = indoorMapFentelinPerformanceTracker
        ).onFailure {
            stateProvider.handleAction(DirectionsEvent.Failure.Initialization(it))
        }
    }
    // endregion

    // region Action Buttons -----------------------------------------------------------------------
    private fun handleActionButtonTap(uiAction: MapAction.ScreenEvent.UiAction.ActionButtonClicked) {
        // The tap is tracked before the action runs, so it is logged even if the action later
        // fails.
        trackBottomDrawerButtonTap(uiAction.item)
        // The action model opens with every optional argument null or false, except the
        // document id.
        ActionExecutor.ActionDispatchDefaults.executeAction(
            this,
            uiAction.item.actionModel,
            null,
            uiAction.documentID,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null
        )
    }

    // Only the template's first action button is used. With an empty list nothing is tracked or
    // emitted.
    private suspend fun handleFirstActionButton() {
        stateProvider
            .fentelinTemplate
            .actionButtons
            .firstOrNull()
            ?.let {
                // Tracked the same way as a direct tap, before the selection effect is emitted.
                trackBottomDrawerButtonTap(it)
                emitEffect(MapAction.MapEffect.CustomMapActionSelected(it))
            }
    }

    // Emits the template's full action button list, which may be empty, for the UI to show.
    private suspend fun handleCurrentActions() =
        emitEffect(MapAction.MapEffect.ShowCustomMapMoreActions(stateProvider.fentelinTemplate.actionButtons))

    // Logs the button's function name and id, each an empty string when actionModel is null.
    // Indoor positioning is "yes" only when the template's provider is
    // LocationProviderInfo.AlriRex and "no" for any other provider.
    private fun trackBottomDrawerButtonTap(actionButtonModel: ActionButtonModel) {
        indoorMapEventTracker.trackEvent(
            FentelinMapEvent.FENTELIN_BOTTOM_DRAWER_BUTTON,
            mapOf(
                AppseeAnalytics.AnalyticsKey.FUNCTION_NAME.keyString to (actionButtonModel.actionModel?.name ?: ""),
                AppseeAnalytics.AnalyticsKey.FUNCTION_ID.keyString to (actionButtonModel.actionModel?.id ?: ""),
                AppseeAnalytics.AnalyticsKey.INDOOR_POSITIONING
                    .keyString to if (stateProvider.fentelinTemplate.locationProviderInfo is LocationProviderInfo.AlriRex) {
                    "yes"
                } else "no"
            )
        )
    }

    // The route options effect is emitted before the tap is tracked. Because emit suspends, the
    // analytics call waits until the effect is accepted.
    private suspend fun handleViewStepsButtonClicked() {
        effectFlow.emit(MapAction.MapEffect.ShowRouteOptions)
        indoorMapEventTracker.trackEvent(FentelinMapEvent.FENTELIN_VIEW_STEPS_TAP)
    }

    // endregion Action Buttons ---------------------------------------------------------------------------------------
}
