/*
 * Backs an indoor-map navigation screen. Route directions, loading state, navigation mode,
 * accessibility and bottom sheet state are held as LiveData, and the map is drawn through
 * MapViewController and MapFocusHelper calls. New directions enter through applyDirectionsUpdate,
 * which updates one shared CustomMapDirections object and reposts it to directionsSource. That
 * post drives the instruction card, its icon and text, and the multi-map flag.
 * startLocationTracking keeps its subscription in journeyJob, so only one tracking run exists at a
 * time, and cancelJourney (also run in onCleared) releases it. The mode starts at
 * DESTINATION_OVERVIEW and is changed by toggleNavigationMode and setRouteOverview; blue dot
 * updates reroute only while the mode is NAVIGATION_STARTED.
 */
package app.custommap

import android.app.Application
import android.content.Context
import android.text.format.DateFormat
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.actions.ButtonEventResolver
import app.barcode.sync.ChartReportRepository
import app.barcode.sync.EmptyStateCache
import app.barcode.sync.FavoritesManager
import app.core2.ServiceNowManager
import custommap2.CustomLocation
import custommap2.CustomMapViewState
import custommap2.NavigationInstruction
import custommap2.NavigationMapMode
import custommap2.PerformanceTraceTracker
import custommap2.SpaceLoadState
import app.docviewer.DocumentViewModel
import app.livedata.CombinedLiveData
import app.livedata.SingleEventLiveData2
import app.res.OfflineModeManager
import app.res.ResourceIds3
import app.screen.refresh.Preferences
import app.settings2.SettingsFlags
import app.state.ThemeColors
import app.theme4.ThemeColorKey
import app.upload2.Result2
import app.upload3.AttachmentFeatureGate
import app.util.ColorUtils2
import com.dalrorix.sdk.MPIMapView
import com.dalrorix.sdk.models.MPIBlueDotPositionUpdate
import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIPosition
import com.dalrorix.sdk.models.MPIState
import com.dalrorix.sdk.web.MPIOptions
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.toHexColorString
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.mobilesky.utils.PendingResultStore
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory
import refresh2.RefreshContract

/**
 * Most constructor dependencies go straight to DocumentViewModel; only the icon factory, focus
 * helper, location source, performance tracker and settings flags are kept here as private fields.
 */
public class CustomMapViewModel(
    application: Application,
    documentRepository: DocumentRepository?,
    serviceNow: ServiceNowManager,
    tracker: OfflineModeManager,
    linkManager: LinkManager?,
    appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalytics>?,
    chartReportRepository: ChartReportRepository?,
    favoritesRepository: FavoritesManager?,
    serverPropertiesRepoProvider: javax.inject.Provider<ServerPropertiesPreferences>?,
    emptyStateRepositoryProvider: javax.inject.Provider<EmptyStateCache>?,
    customMapIconFactory: CustomMapIconFactory,
    customMapZoom: MapFocusHelper,
    validLocation: BlueDotLocationSource,
    customMapPerformanceTracker: PerformanceTraceTracker,
    clientRefreshManager: RefreshContract,
    refreshCurrentScreenOmissionAdmission: Preferences,
    offlineTransitionFeatureConditionHelper: AttachmentFeatureGate,
    eventsRepository: ButtonEventResolver,
    mobileCardsPropertyProvider: SettingsFlags,
    wbaCoordinator: PendingResultStore
) : DocumentViewModel(
    application,
    documentRepository,
    serviceNow,
    tracker,
    linkManager,
    appseeAnalyticsTracker,
    serverPropertiesRepoProvider,
    chartReportRepository,
    favoritesRepository,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    eventsRepository,
    wbaCoordinator
) {

    var searchQuery : String? = null

    private val iconFactory = customMapIconFactory
    private val zoomController = customMapZoom
    private val locationValidator = validLocation
    private val performanceTracker = customMapPerformanceTracker
    private val mobileCardsProperties = mobileCardsPropertyProvider

    /**
     * Starts with an empty CustomMapDirections, so directionsSource has a value before any route
     * loads; applyDirections then mutates and reposts this same instance instead of creating a new
     * one.
     */
    private val directionsLiveData: MutableLiveData<CustomMapDirections> = MutableLiveData(CustomMapDirections())
    public val directionsSource: LiveData<CustomMapDirections> = directionsLiveData

    /**
     * Starts as LOADING and is switched only by onDirectionsLoaded and onDirectionsLoading.
     */
    private val loadingState3: MutableLiveData<SpaceLoadState> = MutableLiveData(SpaceLoadState.LOADING)
    public val loadingStateLive: LiveData<SpaceLoadState> = loadingState3

    /**
     * Has no initial value, so isFollowingNavigation stays false until setBlueDotState posts
     * FOLLOW; toggleNavigationMode sets FOLLOW on the SDK blue dot but does not write here.
     */
    private val blueDotState: MutableLiveData<MPIState> = MutableLiveData<MPIState>()

    // Navigation state
    private val navigationMode = MutableLiveData(NavigationMapMode.DESTINATION_OVERVIEW)
    /**
     * Starts false; onBlueDotUpdate reads it to request an accessible route when rerouting.
     */
    private val accessibilityEnabled = MutableLiveData(false)

    // Combines navigation mode and accessibility
    val modeState: LiveData<CustomMapViewState> = CombinedLiveData(
        navigationMode,
        accessibilityEnabled,
        NavigationMapMode.DESTINATION_OVERVIEW,
        false,
        CustomMapViewState(NavigationMapMode.DESTINATION_OVERVIEW, false)
    ) { mode, accessible ->
        CustomMapViewState(mode ?: NavigationMapMode.DESTINATION_OVERVIEW, accessible ?: false)
    }

    /**
     * Uses the second instruction (index 1), not the first, and yields a card only while the mode
     * is NAVIGATION_STARTED; in any other mode the card is null even when directions exist.
     */
    val instructionCard: LiveData<NavigationInstruction?> =
        CombinedLiveData(
            navigationMode,
            directionsSource.map { directions ->
                val instruction = directions.directions?.instructions?.getOrNull(1)
                // With fewer than two instructions getOrNull returns null, so no card is built;
                // with three instructions the card is built from instructions[1].
                instruction?.let {
                    NavigationInstruction.createInstruction(
                        application.resources,
                        it,
                        directionsSource.value?.currentPathMaps ?: emptyList()
                    )
                }
            },
            NavigationMapMode.DESTINATION_OVERVIEW,
            null,
            null
        ) { mode, instruction ->
            if (mode != NavigationMapMode.NAVIGATION_STARTED) null else instruction
        }

    /**
     * Falls back to icon 0 whenever there is no card, for example outside NAVIGATION_STARTED.
     */
    val instructionIndex: LiveData<Int> =
        instructionCard.map { instruction ->
            instruction?.icon ?: 0
        }

    /**
     * distinctUntilChanged compares cards by equals, so the text re-emits only when the card
     * itself changes; no card gives an empty string.
     */
    val instructionText: LiveData<String> =
        instructionCard.distinctUntilChanged().map { instruction ->
            instruction?.instruction ?: ""
        }

    private val bottomSheetStateMutable: MutableLiveData<SheetState2> = MutableLiveData()
    /**
     * Repeated posts of the same sheet state do not re-notify observers.
     */
    val bottomSheetState : LiveData<SheetState2> = bottomSheetStateMutable.distinctUntilChanged()

    /**
     * A non-null value is the running location subscription; startLocationTracking refuses to
     * start while it is set, and hasJourney mirrors this as true/false.
     */
    private val journeyJob = MutableLiveData<org.reactivestreams.Subscription?>(null)
    public val hasJourney = journeyJob.map { it != null }

    /**
     * Carries the result of postDirections: Failure when the no-route instruction is detected,
     * otherwise Success.
     */
    private val directionsResult = SingleEventLiveData2<Result2<MPIDirections>>()
    val directionsResultLive: LiveData<Result2<MPIDirections>> = directionsResult

    private val customLocationResult = SingleEventLiveData2<Result2<CustomLocation>>()
    val customLocationResultLive: LiveData<Result2<CustomLocation>> = customLocationResult

    /**
     * Receives tracking errors only when the action was GetDirections; CurrentLocation errors go
     * to customLocationResult instead.
     */
    private val errorSubject = SingleEventLiveData2<Throwable>()
    val errorLive: LiveData<Throwable> = errorSubject

    /**
     * True only when the current route crosses more than one map and the mode is ROUTE_OVERVIEW;
     * it is recomputed only when directions change, so a mode change alone does not update it.
     */
    private val mediatorAccessible = MediatorLiveData<Boolean>()
    val mediatorAccessibleLive: LiveData<Boolean> = mediatorAccessible

    init {
        // Emits whether the route spans more than one map while in route overview
        mediatorAccessible.addSource(directionsSource) { directions ->
            mediatorAccessible.postValue(directions.currentPathMaps.size > 1 && isRouteOverview())
        }
    }

    /**
     * Detects the no-route case: the first instruction must equal the localized
     * no_route_directions text and have distance exactly 0.0. If both hold, Failure is posted with
     * that text as the message. Empty instructions or any other first instruction post Success.
     */
    fun postDirections(context: Context, directions: MPIDirections) {
        val noRouteString = context.resources.getString(ResourceIds3.no_route_directions)
        val firstInstruction = directions.instructions.getOrNull(0)

        // Both checks are needed: a matching text with a distance of 12.5, for example, still
        // counts as a route.
        if (firstInstruction != null && firstInstruction.instruction == noRouteString && firstInstruction.distance == 0.0) {
            directionsResult.postValue(Result2.Failure(Throwable(noRouteString)))
        } else {
            directionsResult.postValue(Result2.Success(directions))
        }
    }

   /**
     * Renders the mobile-optimized view for the custom map
     *
     * @param context Context
     * @param mobileView FrameLayout container to hold the mobile view
     * @param themeColors Provider for theme colors
     * @param customMapTemplateModel Template model containing the mobile view data
     * @return true unless required template data is missing
     */
    fun renderMobileView(
        context: Context?,
        mobileView: FrameLayout?,
        themeColors: javax.inject.Provider<ThemeColors>,
        customMapTemplateModel: CustomMapTemplateModel
    ): Boolean {
        // Extract coordinates and IDs
        var worldXString: CharSequence? = null
        var worldYString: CharSequence? = null
        // Both values come from the first item of the first group, coordinateId and customMapId;
        // with no groups or items both stay null and the method returns false.
        customMapTemplateModel.groups?.getOrNull(0)?.items?.getOrNull(0)?.let {
            worldXString = it.coordinateId
        }
        customMapTemplateModel.groups?.getOrNull(0)?.items?.getOrNull(0)?.let {
            worldYString = it.customMapId
        }

        // Validate required fields
        if (worldXString.isNullOrEmpty() || worldYString.isNullOrEmpty()) {
            // Returns before itemViews is read, so a template missing either ID never touches
            // mobileView.
            timber.log.Timber.Forest.d("Missing coordinateId or customMapId - not rendering MobileView")
            return false
        }

        // Get ItemView from list
        val view = customMapTemplateModel.itemViews.getOrNull(0) ?: return false

        // Get rootView
        val rootView = view.getRootView() ?: return true

        // Get first item
        val templateItem = customMapTemplateModel.groups?.getOrNull(0)?.items?.getOrNull(0)
        // This line is reached only when the item view has a root view; a null root already
        // returned true, without rendering anything and without clearing mobileView.
        if (templateItem == null) return false

        // Create and decorate SGV view
        var sgvView: RootSGViewContainer? = null
        // With a null context no SGV view is built, and sgvView stays null for the steps below.
        if (context != null) {
            // The device 24-hour setting is used only when the honor-device-time-format flag is
            // on; otherwise 24-hour format is forced. The inherited analyticsProvider must be
            // non-null here, or !! throws.
            sgvView = SGVViewFactory.createWithOptions(
                context,
                rootView,
                themeColors,
                mobileCardsProperties.isColorPaletteMappingEnabled(),
                mobileCardsProperties.isAdvancedEnabled(),
                if (mobileCardsProperties.shouldHonorDeviceTimeFormat())
                    DateFormat.is24HourFormat(context) else true,
                SGVViewFactory.LayoutParamType.MATCH_BOTH,
                null, null, null, null,
                analyticsProvider!!
            )
        }

        // Theme colors are converted to hex strings for decoration; the ?. skips this when no view
        // was created.
        sgvView?.decorate(templateItem, ThemeColorKey.toHexStrings(themeColors))

        // Clearing first leaves the container holding only the newly built view.
        mobileView?.removeAllViews()
        mobileView?.addView(sgvView)

        return true
    }

    // --- Navigation & Interaction Logic ---

    fun startLocationTracking(locationAction: NavigationAction,
                              publisher: org.reactivestreams.Publisher<CustomLocation>,
                              subject: io.reactivex.rxjava3.subjects.ReplaySubject<MPIBlueDotPositionUpdate>,
                              mapViewController: MapViewController
    ): io.reactivex.rxjava3.disposables.Disposable? {
        // Returns null without subscribing while a journey is already running, so callers must
        // handle a null Disposable.
        if (journeyJob.value != null) return null

        mapViewController.clearSelection()
        // The returned stream is subscribed immediately; the Disposable from subscribe is handed
        // back to the caller.
        return locationValidator.createLocationStream(5L, mapViewController, subject, publisher)
            .doOnSubscribe {
                // Storing the Subscription makes hasJourney true and lets cancelJourney cancel it;
                // this is setValue, so subscription must happen on the main thread.
                journeyJob.value = it
                performanceTracker.startNavigationStart()
            }
            .subscribe({ customLocation ->
                cancelJourney()
                // The location arrives after cancelJourney has run, so tracking ends with this
                // result. CurrentLocation publishes the location; GetDirections only switches to
                // route overview and drops the location; any other action does nothing.
                when (locationAction) {
                    NavigationAction.CurrentLocation -> customLocationResult.value = Result2.Success(customLocation)
                    NavigationAction.GetDirections -> setRouteOverview()
                    else -> {}
                }
            }, { error ->
                cancelJourney()
                // On error the blue dot is turned off, and the error goes to a different channel
                // depending on the action.
                mapViewController.disableBlueDot()
                when (locationAction) {
                    NavigationAction.CurrentLocation -> customLocationResult.value = Result2.Failure(error)
                    NavigationAction.GetDirections -> errorSubject.value = error
                    else -> {}
                }
            })
    }

    fun setBottomSheetState(state: SheetState2) {
        // postValue allows calls from any thread; identical consecutive states are filtered by
        // bottomSheetState.
        bottomSheetStateMutable.postValue(state)
    }

    public fun toggleAccessibility() {
        val currentState = accessibilityEnabled.value
        // A null value becomes false. The read does not see values still pending from earlier
        // postValue calls, so two toggles in quick succession can both start from the same old
        // value.
        val newState = currentState?.not() ?: false
        timber.log.Timber.Forest.d("Accessibility Toggled: $newState")
        accessibilityEnabled.postValue(newState)
    }

    /**
     * NAVIGATION_STARTED goes to ROUTE_OVERVIEW; DESTINATION_OVERVIEW or ROUTE_OVERVIEW goes to
     * NAVIGATION_STARTED and sets the SDK blue dot to FOLLOW. It uses setValue, so it must be
     * called on the main thread.
     */
    fun toggleNavigationMode(mapView: MPIMapView) {
        val navValue = navigationMode.value

        when (navValue) {
            // Navigation -> route overview
            NavigationMapMode.NAVIGATION_STARTED -> {
                navigationMode.value = NavigationMapMode.ROUTE_OVERVIEW
            }
            // Otherwise start navigation and follow the blue dot
            else -> {
                navigationMode.value = NavigationMapMode.NAVIGATION_STARTED
                mapView.blueDotManager.setState(MPIState.FOLLOW)
            }
        }
    }

     /**
      * This is the only writer of blueDotState, which isFollowingNavigation depends on.
      */
     public fun setBlueDotState(state: MPIState) {
        blueDotState.postValue(state)
    }

    public fun updateCustomPosition(mapViewController: MapViewController, customLocation: CustomLocation) {
        // Fields are copied in the SDK coordinate order: latitude, longitude, accuracy, floor.
        val coords = MPIPosition.MPICoordinates(
            customLocation.lat,
            customLocation.longitude,
            customLocation.accuracy,
            customLocation.floor
        )
        // The timestamp is the current epoch milliseconds as a Double, with a fixed "SUCCESS"
        // status string and no extra data.
        mapViewController.updatePosition(
            MPIPosition(System.currentTimeMillis().toDouble(), coords, "SUCCESS", null)
        )
    }

    public fun showDestinationRoute(mapViewController: MapViewController, destination: MPINavigatable.MPIPolygon?) {
        val currentMapId = mapViewController.getMapId()
        // The map id and destination are passed through unchecked and may be null.
        zoomController.focusOnPolygon(mapViewController, destination, currentMapId)
    }

    fun drawPath(mapViewController: MapViewController) {
        // Does nothing when the controller has no map id or no directions with a path are stored
        // yet.
        val currentMapId = mapViewController.getMapId() ?: return
        val path = directionsSource.value?.directions?.path
        if (path != null) {
            zoomController.focusOnPath(mapViewController, currentMapId, path)
        }
    }

    public fun updateRoute(
        mapViewController: MapViewController,
        blueDot: MPIBlueDotPositionUpdate?,
        manualSetStartLocation: MPINavigatable.MPINode?,
        fetchedDirections: MPIDirections?
    ) {
        // A manually chosen start node takes priority over the blue dot's nearest node; with
        // neither, no refocus happens.
        val startLocation = manualSetStartLocation ?: blueDot?.nearestNode ?: return
        val map = startLocation.map ?: return
        // Freshly fetched directions take priority over the stored ones; when both are absent the
        // method returns without focusing.
        val path = fetchedDirections?.path ?: (directionsSource.value?.directions ?: return).path

        zoomController.focusOnPath(mapViewController, map, path)
    }

    fun showStartNode(mapViewController: MapViewController, startLocation: MPINavigatable.MPINode?) {
        if (startLocation == null) {
            timber.log.Timber.Forest.d("Start Location MPINode is null - cannot create grey dot icon")
            return
        }

        // The map is reset before the grey start pin is added, which removes anything drawn
        // earlier.
        mapViewController.reset()
        mapViewController.showStartPin(startLocation,
            iconFactory.createCircleMarkerHtml()
        )
    }

    fun showDestinationPin(
        mapViewController: MapViewController,
        destinationPolygon: MPINavigatable.MPIPolygon?,
        pinColor: String?,
        themeColors: ThemeColors
    ) {
        if (destinationPolygon == null) {
            timber.log.Timber.Forest.d("Destination MPIPolygon is null - cannot create destination pin")
            return
        }

        val entrances = destinationPolygon.entrances
        // The pin is anchored on the first entrance, so a polygon without entrances gets neither a
        // pin nor a highlight.
        if (entrances.isEmpty()) {
            timber.log.Timber.Forest.d("Destination Entrances MPINodes list is empty - cannot create destination pin")
            return
        }

        val pinHtml = iconFactory.createPinHtml(pinColor, themeColors)
        mapViewController.addDestinationPin(entrances[0], pinHtml)
        // The highlight uses the primary theme color, independent of pinColor, which only styles
        // the pin.
        mapViewController.highlightPolygon(destinationPolygon, themeColors.primaryColor().toHexColorString(), 1.0)
    }

    fun onBlueDotUpdate(
        mapViewController: MapViewController,
        blueDotPositionUpdate: MPIBlueDotPositionUpdate,
        currentMap: MPIMap?,
        areBlueDotNearestNodesEqual: Boolean,
        destinationPolygon: MPINavigatable.MPIPolygon?
    ) {
        // A map switch is attempted on every update, but updateBlueDotMap only acts while
        // following navigation.
        updateBlueDotMap(mapViewController, blueDotPositionUpdate.map, currentMap)


        // Rerouting happens only in NAVIGATION_STARTED. It is skipped when the caller reports an
        // unchanged nearest node, when the node or destination is null, or when the node is
        // already one of the destination's entrances.
        if (modeState.value?.customMapMode == NavigationMapMode.NAVIGATION_STARTED) {
            if (areBlueDotNearestNodesEqual) return

            val nearestNode = blueDotPositionUpdate.nearestNode
            if (nearestNode == null || destinationPolygon == null) return

            if (destinationPolygon.entrances.contains(nearestNode)) {
                return
            }

            // The current accessibility flag is read on each reroute, so toggling it affects the
            // next reroute.
            val isAccessible = accessibilityEnabled.value ?: false
            mapViewController.navigateToPolygon(
                destinationPolygon,
                nearestNode,
                isAccessible
            )
        }
    }

    private fun applyDirections(customMapDirections: CustomMapDirections, directions: MPIDirections, currentMap: MPIMap?) {
        // The outgoing directions are kept as previousDirections before being replaced.
        customMapDirections.previousDirections = customMapDirections.directions
        customMapDirections.directions = directions

        val pathMaps = mutableListOf<MPIMap>()
        // Collects the distinct maps the route touches, in order of first appearance, checking
        // fromMap before toMap. For instructions A→A, A→B and B→B this gives [A, B].
        directions.instructions.forEach { instruction ->
            instruction.action?.fromMap?.let { if (!pathMaps.contains(it)) pathMaps.add(it) }
            instruction.action?.toMap?.let { if (!pathMaps.contains(it)) pathMaps.add(it) }
        }

        // If no instruction names a map, the current map stands in; if currentMap is also null the
        // list stays empty.
        if (currentMap != null && pathMaps.isEmpty()) {
            pathMaps.add(currentMap)
        }

        customMapDirections.currentPathMaps = pathMaps
        // Reposting the same mutated object is what updates the instruction card and the multi-map
        // flag.
        directionsLiveData.postValue(customMapDirections)
    }

    private fun updateBlueDotMap(mapViewController: MapViewController, blueDotMap: MPIMap?, currentMap: MPIMap?) {
        // Switches only when both maps are known, their ids differ, and the blue dot is in FOLLOW
        // while the mode is NAVIGATION_STARTED.
        if (blueDotMap != null && currentMap != null &&
            currentMap.id != blueDotMap.id &&
            isFollowingNavigation()) {
            mapViewController.setMap(blueDotMap.id)
        }
    }

    private fun cancelJourney() {
        // With no running subscription this only clears the value and stops the trace. setValue
        // requires the main thread.
        journeyJob.getValue()?.cancel()
        journeyJob.setValue(null)
        // The navigation-start trace is stopped on every call, whether or not a journey was
        // running.
        performanceTracker.stopNavigationStart()
    }

    private fun isRouteOverview(): Boolean {
        // Reads the combined modeState rather than navigationMode directly.
        return modeState.getValue()?.customMapMode == NavigationMapMode.ROUTE_OVERVIEW
    }

    private fun isFollowingNavigation(): Boolean {
        return blueDotState.getValue() == MPIState.FOLLOW &&
                modeState.getValue()?.customMapMode == NavigationMapMode.NAVIGATION_STARTED
    }

    public fun setRouteOverview() {
        navigationMode.value = NavigationMapMode.ROUTE_OVERVIEW
    }

    /**
     * Clears any existing journey first, so only one journey is drawn at a time; the primary theme
     * color is reused for the label, the path and the journey.
     */
    fun drawJourney(
        mapViewController: MapViewController,
        directions: MPIDirections,
        themeColors: ThemeColors,
        context: Context
    ) {
        val color = themeColors.primaryColor().toHexColorString()
        mapViewController.clearJourney()

        val label = iconFactory.createJourneyLabelHtml(context, color)
        val path = MPIOptions.Path(color, null, 15.0, 15.0, 0.0)
        mapViewController.drawJourney(directions, MPIOptions.Journey(label, "", "", path, color))
    }

    // --- General Status Logic ---

    fun onDirectionsLoaded() {
        // Marks loading as SUCCESS and starts both the route-calculation and map-load traces.
        loadingState3.postValue(SpaceLoadState.SUCCESS)
        performanceTracker.startRouteCalculation()
        performanceTracker.startMapLoad()
    }

    fun onDirectionsLoading() {
        // Marks loading as LOADING and stops the route-calculation trace.
        loadingState3.postValue(SpaceLoadState.LOADING)
        performanceTracker.stopRouteCalculation()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any running location subscription when the view model is discarded.
        cancelJourney()
    }

    fun applyDirectionsUpdate(
        directions: MPIDirections?,
        mapViewController: MapViewController,
        blueDot: MPIBlueDotPositionUpdate?,
        manualSetStartLocation: MPINavigatable.MPINode?,
        currentMap: MPIMap?
    ) {
        // A null result is ignored and leaves the stored directions unchanged.
        if (directions == null) return

        val directionsVal = directionsSource.value
        // Reuses the stored CustomMapDirections when one exists, so previousDirections is kept
        // across updates.
        applyDirections(directionsVal ?: CustomMapDirections(), directions, currentMap)
        // The map is refocused on the new path only in ROUTE_OVERVIEW; other modes just store the
        // directions.
        if (isRouteOverview()) {
            updateRoute(mapViewController, blueDot, manualSetStartLocation, directions)
        }
    }
}
