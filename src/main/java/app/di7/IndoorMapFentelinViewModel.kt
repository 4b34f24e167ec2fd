package app.di7

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.ActionExecutor
import com.zennetec.sdk.analytics.AnalyticsConstants
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import app.res.OfflineModeManager
import app.di5.PopupManager
import app.core2.ServiceNowManager
import app.bravimex.FentelinBraviMex
import app.bravimex.FentelinMapEvent
import app.moreactions2.FentelinMoreActions
import app.indoormap.fentelin.HandleFentelinMoreActionUseCase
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
import app.sideeffect.MapSideEffectHandler
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import fentelin.directions.DirectionsViewModel
import attachment.UploadViewModel
import com.zennetec.mobilesky.utils.ActionHandlingComposition
import disposable.DisposableContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import reactive.ThreadScheduler
import app.route.RoutePreferenceUiModel
import navigation.DirectionsItem
import fentelin.directions.DirectionsEvent
import performance.WayfindingPerformanceTracker

class IndoorMapFentelinViewModel(
    application: Application,
    private val stateProvider: DirectionsViewModel,
    private val initializeViewModelAndGetMapController: InitializeFentelinViewModelUseCase,
    private val handleMoreActionSelectableItemClicked: HandleFentelinMoreActionUseCase,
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
    private val ioScheduler: ThreadScheduler,
    private val mainScheduler: ThreadScheduler,
) : UploadViewModel(application), ActionExecutor {

    // Wraps stateProvider so that state and effects are exposed from one place. getStates,
    // getEffects and effectFlow all read from this holder.
    private val stateHolder: MapSideEffectHandler<IndoorMapFentelinContract.MapState, IndoorMapFentelinContract.Action, IndoorMapFentelinContract.MapEffect> =
        MapSideEffectHandler(stateProvider)
    override val compositeDisposable: DisposableContainer = DisposableContainer()

    // A custom getter builds a new ActionHandlingComposition on every read. So it always picks up
    // the current actionManager and mapConfig, even after Init has replaced them, but no instance
    // is shared between reads.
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

    private var actionManager: ActionManager? = null
    private var mapConfig: PopupManager? = null

    override fun onCleared() {
        // The close event is tracked and the disposables are released after super.onCleared(). By
        // then viewModelScope has already been cancelled, so anything still running in coroutines
        // is stopped first.
        super.onCleared()
        indoorMapEventTracker.trackEvent(FentelinMapEvent.FENTELIN_MAP_CLOSE)
        // Releases the disposables held in compositeDisposable, including any in-flight work
        // registered there.
        compositeDisposable.dispose()
    }

    //region State Visibility -----------------------------------------------------------
    fun getEffects(): Flow<IndoorMapFentelinContract.MapEffect> = stateHolder.effects

    // This reads the holder's state. handleDirectionsButtonClicked reads stateProvider.state
    // directly, so the two should stay the same flow.
    fun getStates(): StateFlow<IndoorMapFentelinContract.MapState> = stateHolder.state

    //endregion

    val effectFlow: MutableSharedFlow<IndoorMapFentelinContract.MapEffect>
        get() = stateHolder.effectFlow

    //region General Handling  -----------------------------------------------------------

    fun onAction(action: IndoorMapFentelinContract.Action) {
        // Each action runs in its own coroutine in viewModelScope. Two actions sent back to back
        // can interleave at suspension points, so their effects and state changes are not strictly
        // ordered. All of them are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            when (action) {
                is IndoorMapFentelinContract.Action.Init -> handleInitAction(action)
                is IndoorMapFentelinContract.Action.UiAction -> handleBaseAction(action)
                is IndoorMapFentelinContract.Action.PermissionResult -> handlePermissionResults(action)
                is IndoorMapFentelinContract.Action.ActivityResultAction -> performManagerAction(action)
                is IndoorMapFentelinContract.Action.PasswordEntry -> performManagerNavigation(action)
            }
        }
    }

    private suspend fun handleBaseAction(uiAction: IndoorMapFentelinContract.Action.UiAction) {
        when (uiAction) {
            // Opening location search only clears the current selection.
            IndoorMapFentelinContract.Action.UiAction.LocationSearchOpened -> handleLocationSearch()
            IndoorMapFentelinContract.Action.UiAction.ShowActionButtonText -> handleViewStepsButtonClicked()
            IndoorMapFentelinContract.Action.UiAction.RouteEnded -> handleLocationSwitch()
            IndoorMapFentelinContract.Action.UiAction.RefreshClicked -> handleResetRequest()
            is IndoorMapFentelinContract.Action.UiAction.SimulatedRouteClicked -> handleRouteAction(uiAction)
            is IndoorMapFentelinContract.Action.UiAction.StartLocationSelected -> handleStartLocationSelection(uiAction)
            IndoorMapFentelinContract.Action.UiAction.GetDirectionsClicked -> handleGetDirections()
            IndoorMapFentelinContract.Action.UiAction.RouteStarted -> handleDirectionsButtonClicked()
            IndoorMapFentelinContract.Action.UiAction.DoneClicked -> handleClearRoute()
            IndoorMapFentelinContract.Action.UiAction.RetryClicked -> handleRetryRequest()
            // Dismissing the title opens the more-actions menu.
            IndoorMapFentelinContract.Action.UiAction.TitleDismissed -> handleMoreActionsClicked()
            is IndoorMapFentelinContract.Action.UiAction.MoreActionItemClicked -> handleMoreActionItem(uiAction.item)
            is IndoorMapFentelinContract.Action.UiAction.RoutePreferenceSelected -> handleSelectedItem(uiAction.item)
            // A selection change only hides the sheet. It does not go through the directions
            // state.
            IndoorMapFentelinContract.Action.UiAction.SelectionChanged -> emitFinishEffect()
            is IndoorMapFentelinContract.Action.UiAction.DirectionsItemClicked -> handleItemNavigation(uiAction.item)
            is IndoorMapFentelinContract.Action.UiAction.RationaleDecision -> handleShowLocationRationale(uiAction)
            is IndoorMapFentelinContract.Action.UiAction.AppSettingsDecision -> handleShowAppSettings(uiAction)
            is IndoorMapFentelinContract.Action.UiAction.ShowLocationPermission -> handleShowLocation(uiAction)
            is IndoorMapFentelinContract.Action.UiAction.StartLocationChangeClicked -> handleStartLocationChange(uiAction)
            is IndoorMapFentelinContract.Action.UiAction.ShowFirstActionButton -> handleFirstActionButton()
            is IndoorMapFentelinContract.Action.UiAction.ShowCurrentActions -> handleCurrentActions()
            is IndoorMapFentelinContract.Action.UiAction.ActionButtonClicked -> handleActionButtonTap(uiAction)
        }
    }

    private fun performManagerAction(action: IndoorMapFentelinContract.Action.ActivityResultAction) =
        actionManager?.onActivityResult(action.resultCode, action.data, action.requestCode)

    private fun performManagerNavigation(action: IndoorMapFentelinContract.Action.PasswordEntry) = run {
        when (action) {
            is IndoorMapFentelinContract.Action.PasswordEntry.PasswordSubmitted -> {
                actionManager?.onPasswordEntered(action.password)
            }
            is IndoorMapFentelinContract.Action.PasswordEntry.ParamValueSubmitted -> {
                actionManager?.onParamValueEntered(action.paramValue)
            }
        }
    }
    //endregion

    // region Start Location ----------------------------------------------------------------------

    private suspend fun handleStartLocationSelection(action: IndoorMapFentelinContract.Action.UiAction.StartLocationSelected) {
        // Selecting a start location and tapping "change start location" both take this same path
        // and pass the same arguments. The action payload is not used.
        handleLaunchStartLocationSelectionUseCase.emitStartLocationSelected(
            stateProvider,
            stateProvider.getMapController(),
            stateProvider.fentelinTemplate,
            effectFlow
        )
    }

    private suspend fun handleStartLocationChange(action: IndoorMapFentelinContract.Action.UiAction.StartLocationChangeClicked) {
        // This is the same call as in handleStartLocationSelection, so keep the two in step.
        handleLaunchStartLocationSelectionUseCase.emitStartLocationSelected(
            stateProvider,
            stateProvider.getMapController(),
            stateProvider.fentelinTemplate,
            effectFlow
        )
    }


    private suspend fun handleGetDirections() {
        handleGetDirectionsButtonClickedUseCase.handleAction(
            stateProvider,
            stateProvider.getMapController(),
            effectFlow,
            stateProvider.fentelinTemplate,
        )
    }

    private suspend fun handleShowLocation(action: IndoorMapFentelinContract.Action.UiAction.ShowLocationPermission) {
        // Only the effect flow is passed. Showing the location permission prompt does not depend
        // on the current map state.
        handleShowLocationButtonClickedUseCase.emitShowLocation(effectFlow)
    }


    private suspend fun handleShowAppSettings(action: IndoorMapFentelinContract.Action.UiAction.AppSettingsDecision) {
        handleAppSettingsDialogClickUseCase.handleAction(stateProvider, effectFlow, action)
    }

    private suspend fun handleShowLocationRationale(action: IndoorMapFentelinContract.Action.UiAction.RationaleDecision) {
        handleRationaleDialogClickUseCase.handleAction(stateProvider, effectFlow, action)
    }

    private suspend fun handlePermissionCheck(action: IndoorMapFentelinContract.Action.PermissionResult.PermissionStatusesReceived) {
        // viewModelScope is handed over so the use case can launch follow-up work that lives as
        // long as this ViewModel.
        processPermissionCheckUseCase.handleAction(
            effectFlow,
            stateProvider,
            action,
            viewModelScope
        )
    }

    private suspend fun handlePermissionResults(action: IndoorMapFentelinContract.Action.PermissionResult) {
        when (action) {
            is IndoorMapFentelinContract.Action.PermissionResult.PermissionStatusesReceived -> {
                handlePermissionCheck(action)
            }
            is IndoorMapFentelinContract.Action.PermissionResult.PermissionRequestCompleted -> {
                processPermissionRequestCompleted(action)
            }
            is IndoorMapFentelinContract.Action.PermissionResult.PermissionFailure -> {
                // Permission failures go to their own use case, with the current controller and
                // template, instead of being passed to stateProvider as an event.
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


    private suspend fun processPermissionRequestCompleted(action: IndoorMapFentelinContract.Action.PermissionResult.PermissionRequestCompleted) {
        // Result handling gets the map controller and template as they are right now. It also gets
        // viewModelScope for any work it starts later.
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
        effectFlow.emit(IndoorMapFentelinContract.MapEffect.ClearSelection)
    }

    // endregion Location Search ----------------------------------------------------------------------------

    suspend fun emitEffect(effect: IndoorMapFentelinContract.MapEffect) = stateHolder.emitEffect(effect)

    // region Map Controller Callbacks ------------------------------------------------------------

    private suspend fun handleLocationSwitch() = stateProvider.handleAction(DirectionsEvent.LocationSwitch)

    private suspend fun handleDirectionsButtonClicked() {
        // The directions event is handled before the state is read below. So the analytics branch
        // sees whatever state the event left behind, not the state at the moment of the tap.
        stateProvider.handleAction(DirectionsEvent.Directions(viewModelScope))

        // Log the correct appsee event according to the current state.
        when (stateProvider.state.value) {
            is IndoorMapFentelinContract.MapState.RouteViewState.DestinationOverview,
            is IndoorMapFentelinContract.MapState.ErrorState -> {
                // Do nothing specific to this state.
            }
            is IndoorMapFentelinContract.MapState.RouteViewState.NavigationState -> {
                indoorMapEventTracker.trackEvent(
                    FentelinMapEvent.FENTELIN_END_DIRECTIONS_TAP,
                    mapOf(
                        AnalyticsConstants.Property.LOCATION_PROVIDER
                            .key to stateProvider.fentelinTemplate.locationProviderInfo::class.java.simpleName
                    )
                )
            }
            is IndoorMapFentelinContract.MapState.RouteViewState.RouteOverview -> {
                indoorMapEventTracker.trackEvent(
                    FentelinMapEvent.FENTELIN_START_DIRECTIONS_TAP,
                    mapOf(
                        AnalyticsConstants.Property.LOCATION_PROVIDER
                            .key to stateProvider.fentelinTemplate.locationProviderInfo::class.java.simpleName
                    )
                )
            }
            is IndoorMapFentelinContract.MapState.LoadingState -> {
                // Do nothing in a loading state.
            }
            else -> {
                // Any state outside the listed ones (DestinationOverview, ErrorState,
                // NavigationState, RouteOverview, LoadingState) makes a route start or end tap
                // throw here. So a new MapState subtype has to be added to this when, or the
                // coroutine launched by onAction fails.
                throw IllegalStateException("Unable to send appsee event coming from unexpected state")
            }
        }
    }

    private suspend fun handleResetRequest() = stateProvider.handleAction(DirectionsEvent.Reset)

    private suspend fun handleRetryRequest() = stateProvider.handleAction(DirectionsEvent.Retry)

    private suspend fun handleClearRoute() = stateProvider.handleAction(DirectionsEvent.ClearRoute)

    //endregion Map Controller Callbacks

    //region More Actions
    private suspend fun handleMoreActionsClicked() {
        // A failure to load the menu items is only logged. No effect is emitted, so the
        // more-actions menu simply does not open.
        getFentelinMoreActionItems.getItems()
            .onSuccess { emitEffect(IndoorMapFentelinContract.MapEffect.ShowMoreActions(it)) }
            .onFailure { indoorMapLogger.handle(IndoorMapLogEvent.Error(it)) }
    }

    private suspend fun handleMoreActionItem(item: SelectableMoreActionItem) {
        handleMoreActionSelectableItemClicked.handleMoreAction(
            stateProvider.getMapController(),
            stateProvider.fentelinTemplate.searchFeatureModel,
            item,
            effectFlow
        )
    }

    private suspend fun handleSelectedItem(item: RoutePreferenceUiModel) {
        stateProvider.handleAction(
            DirectionsEvent.RoutePreference(item.toRoutePreferenceData())
        )
    }

    // Non-suspending emit; the effect is dropped if the flow cannot take it right away.
    private fun emitFinishEffect() {
        // This can run without suspending because emitFinishEffect is not a suspend function.
        effectFlow.tryEmit(IndoorMapFentelinContract.MapEffect.HideSheet)
    }


    private suspend fun handleRouteAction(action: IndoorMapFentelinContract.Action.UiAction.SimulatedRouteClicked) {
        stateProvider.handleAction(DirectionsEvent.SimulatedRoute(action.item))
    }

    //endregion More Actions

    private suspend fun handleItemNavigation(item: DirectionsItem) {
        // The item id and viewModelScope are passed along, so navigation work started for this
        // item is tied to the ViewModel's lifetime.
        stateProvider.handleAction(DirectionsEvent.Navigation(item.id, viewModelScope))
    }

    // region INIT --------------------------------------------------------------------------------

    private suspend fun handleInitAction(action: IndoorMapFentelinContract.Action.Init) {
        // An unchecked cast. Any Init subtype other than InitServiceNow throws ClassCastException
        // before anything is stored or initialized.
        val initAction = action as IndoorMapFentelinContract.Action.Init.InitServiceNow
        // Both fields have to be set before actionController is read. Until then they are null,
        // and performManagerAction and performManagerNavigation silently do nothing.
        actionManager = initAction.serviceNowMapController
        // The field named actionManager on the init action goes into mapConfig, and
        // serviceNowMapController goes into actionManager. The names are crossed, so take the
        // types as they are declared, not the names.
        mapConfig = initAction.actionManager
        initializeViewModelAndGetMapController.invoke(
            scope = viewModelScope,
            effectFlow = effectFlow,
            action = action,
            stateProvider = stateProvider,
            performanceTracker = indoorMapFentelinPerformanceTracker
        ).onFailure {
            // Initialization failure is routed back into the directions state instead of being
            // thrown. That way the screen can show its error state.
            stateProvider.handleAction(DirectionsEvent.Failure.Initialization(it))
        }
    }
    // endregion

    // region Action Buttons -----------------------------------------------------------------------
    private fun handleActionButtonTap(uiAction: IndoorMapFentelinContract.Action.UiAction.ActionButtonClicked) {
        // The tap is tracked before the action is opened. So it is recorded even if opening the
        // action fails.
        trackBottomDrawerButtonTap(uiAction.item)
        // The action model opens with every optional argument null or false, except the
        // accessibility configuration.
        openActionModel(
            uiAction.item.actionModel,
            null,
            uiAction.accessibilityConfiguration,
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

    private suspend fun handleFirstActionButton() {
        stateProvider
            .fentelinTemplate
            .actionButtons
            .firstOrNull()
            ?.let {
                trackBottomDrawerButtonTap(it)
                emitEffect(IndoorMapFentelinContract.MapEffect.CustomMapActionSelected(it))
            }
    }

    private suspend fun handleCurrentActions() =
        emitEffect(IndoorMapFentelinContract.MapEffect.ShowCustomMapMoreActions(stateProvider.fentelinTemplate.actionButtons))

    private fun trackBottomDrawerButtonTap(actionButtonModel: ActionButtonModel) {
        indoorMapEventTracker.trackEvent(
            FentelinMapEvent.FENTELIN_BOTTOM_DRAWER_BUTTON,
            mapOf(
                AnalyticsConstants.Property.FUNCTION_NAME.key to (actionButtonModel.actionModel?.name ?: ""),
                AnalyticsConstants.Property.FUNCTION_ID.key to (actionButtonModel.actionModel?.id ?: ""),
                AnalyticsConstants.Property.INDOOR_POSITIONING
                    .key to if (stateProvider.fentelinTemplate.locationProviderInfo is LocationProviderInfo.AlriRex) {
                    "yes"
                } else "no"
            )
        )
    }

    private suspend fun handleViewStepsButtonClicked() {
        // The route-options effect is emitted before the view-steps tap is tracked. If a suspended
        // emit is cancelled, the tap is not tracked.
        effectFlow.emit(IndoorMapFentelinContract.MapEffect.ShowRouteOptions)
        indoorMapEventTracker.trackEvent(FentelinMapEvent.FENTELIN_VIEW_STEPS_TAP)
    }

    // endregion Action Buttons ---------------------------------------------------------------------------------------
}
