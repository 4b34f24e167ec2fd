/*
 * Drives an indoor custom-map screen: it receives a loaded document template, resolves a location
 * provider, downloads the map file and exposes the results as LiveData for the UI. Each new
 * distinct template from the base class flows through the init observer, which expands the first
 * group, starts provider resolution and the token-then-file download, and relays the model for
 * open-event tracking. The download result fills mapData and venueResponse, which currentPolygon
 * and the UI then read. Map state, the selected node, progress, location and blue-dot updates are
 * pushed in by the UI or the provider and read back through the public LiveData and getters.
 */
package app.custommap

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.actions.ButtonEventResolver
import app.barcode.sync.ChartReportRepository
import app.barcode.sync.CustomMapRepository
import app.barcode.sync.EmptyStateCache
import app.barcode.sync.FavoritesManager
import app.core2.ServiceNowManager
import app.docviewer.ListFilterViewModel
import app.livedata.SingleEventLiveData2
import app.logging.Logger2
import app.request.WriteBackBodyBuilder
import app.res.OfflineModeManager
import app.res.ResourceIds3
import app.res.ThemedDialogBuilderFactory
import app.screen.refresh.Preferences
import app.upload3.AttachmentFeatureGate
import com.dalrorix.sdk.models.MPIBlueDotPositionUpdate
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIState
import com.dalrorix.sdk.models.MPIVenueResponse
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.mobilesky.utils.PendingResultStore
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTokenResponse
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import custommap2.CustomLocation
import custommap2.CustomLocationProvider
import custommap2.LifecycleListener
import custommap2.LocationListener
import custommap2.PerformanceTraceTracker
import refresh2.RefreshContract
import app.upload2.NetworkMonitor

class CustomMapViewModel2(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: ServiceNowManager,
    tracker: OfflineModeManager,
    linkManager: LinkManager,
    serverPropertiesRepoProvider: javax.inject.Provider<ServerPropertiesPreferences>,
    chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesManager,
    appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalytics>,
    emptyStateRepositoryProvider: javax.inject.Provider<EmptyStateCache>,
    documentRequestUtils: WriteBackBodyBuilder,
    customLocationProviderFactory: CustomLocationProvider,
    customMapZoom: MapFocusHelper,
    customMapRepository: CustomMapRepository,
    customMapAppseeEventTracker: BraviMex,
    customMapPerformanceTracker: PerformanceTraceTracker,
    clientRefreshManager: RefreshContract,
    refreshCurrentScreenOmissionAdmission: Preferences,
    offlineTransitionFeatureConditionHelper: AttachmentFeatureGate,
    connectivityHelper: NetworkMonitor,
    themedAlertDialog: ThemedDialogBuilderFactory,
    eventsRepository: ButtonEventResolver,
    wbaCoordinator: PendingResultStore
) : ListFilterViewModel<ListTemplateItem>(
    application, documentRepository, serviceNow, tracker, linkManager, appseeAnalyticsTracker,
    chartReportRepository, favoritesRepository, serverPropertiesRepoProvider, documentRequestUtils,
    emptyStateRepositoryProvider,
    clientRefreshManager, refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper, connectivityHelper, eventsRepository, wbaCoordinator
), LocationListener {
    private val locationProviderFactory: CustomLocationProvider = customLocationProviderFactory
    private val mapZoomController = customMapZoom
    private val customMapRepository = customMapRepository
    private val appseeEventTracker = customMapAppseeEventTracker
    private val performanceTracker = customMapPerformanceTracker
    private val themedAlertDialog = themedAlertDialog
    // Carries each distinct template from the init observer to trackTemplateLoaded, so open-event
    // tracking happens after the map load has been started for that model.
    private val modelRelay = SingleEventLiveData2<CustomMapTemplateModel>()
    // Stays null until requestProviders gets a non-null provider from the factory; pause and
    // resume do nothing while it is null.
    private var locationTracker: LifecycleListener? = null
    // Parsed from the last successful download, and read by currentPolygon to find the destination
    // polygon; null until a download succeeds.
    private var mapData: MPIData? = null

    // Keeps only the two most recent blue-dot updates, which is all isBlueDotStable compares and
    // latestBlueDot returns.
    val blueDotSubject: io.reactivex.rxjava3.subjects.ReplaySubject<MPIBlueDotPositionUpdate> = io.reactivex.rxjava3.subjects.ReplaySubject.createWithSize<MPIBlueDotPositionUpdate>(2)

    private fun publishModel(customMapTemplateModel: CustomMapTemplateModel) {
        modelRelay.postValue(customMapTemplateModel)
    }

    // Takes the first item of the first group as the map to show, then downloads it with the
    // provider chosen by the factory. If nothing is selected there, it falls back to the
    // template's default provider: for example, no selection and defaultProviderId "p1" means "p1"
    // is used.
    private fun loadMapForModel(customMapTemplateModel: CustomMapTemplateModel) {
        var customMapId: String? = null
        val sgvGroup: SGVGroup<CustomMapTemplateItem>? = customMapTemplateModel.groups.getOrNull(0)
        val customMapTemplateItem: CustomMapTemplateItem? = sgvGroup?.items?.getOrNull(0)
        // This runs before the selected provider is read below, so the factory already holds this
        // model's providers when providerId is chosen.
        requestProviders(customMapTemplateModel, customMapTemplateItem)
        if (customMapTemplateItem != null) {
            customMapId = customMapTemplateItem.customMapId
        }
        val providerId = locationProviderFactory.selectedProviderInfo?.id
            ?: customMapTemplateModel.defaultProviderId
        downloadMapFile(customMapId, providerId, documentId2)
    }

    // Expands group 0 only when the group list is non-empty and its first entry is non-null;
    // otherwise the model is left unchanged.
    private fun loadFirstGroup(customMapTemplateModel: CustomMapTemplateModel) {
        if (customMapTemplateModel.groups.isEmpty()) return
        val sgvGroup: SGVGroup<CustomMapTemplateItem>? = customMapTemplateModel.groups[0]
        if (sgvGroup == null) return
        markGroupExpanded(0)
    }

    // Hands the template's providers to the factory and registers this view model as the location
    // listener, so onLocationChanged receives updates. When the template has no providers it
    // returns early, leaving any earlier tracker and picker state in place.
    private fun requestProviders(model: CustomMapTemplateModel, currentItem: CustomMapTemplateItem?) {
        val providers = model.providers ?: return
        val identifier = ProviderIdentifier(
            model.defaultProviderId,
            if (currentItem == null) null else currentItem.providerKey
        )
        locationProviderFactory.listener = this
        locationProviderFactory.sessionInfo = identifier
        locationProviderFactory.providerInfos = providers
        locationTracker = locationProviderFactory.resolveProvider()
        if (locationTracker != null) {
            // Uses setValue, which needs the main thread; this path runs from a LiveData observer,
            // and those are dispatched on the main thread.
            showPickerData.value = true
        }
    }

    // Starts in NodeState so observers see a state before setCustomMapState is first called.
    private val customMapStateData = MutableLiveData<MapState?>(MapState.NodeState())
    val customMapState: LiveData<MapState?> = customMapStateData

    private val nodeData = MutableLiveData<MPINavigatable.MPINode?>(null)
    val selectedNode: LiveData<MPINavigatable.MPINode?> = nodeData

    private val mapLiveData = MutableLiveData<MPIMap>()
    val mapLiveData2: LiveData<MPIMap> = mapLiveData

    private val showPickerData = MutableLiveData<Boolean>(false)
    val showPicker: LiveData<Boolean> = showPickerData

    private val progressVisibleData = MutableLiveData<Boolean>()
    val progressVisible: LiveData<Boolean> = progressVisibleData

    private val locationData = MutableLiveData<CustomLocation>()
    val locationLiveData: LiveData<CustomLocation> = locationData

    // Returns the name of the map most recently posted through postMap, or null before any map has
    // been posted.
    fun getMapName(): String? {
        val map = mapLiveData2.value
        return map?.name
    }

    /**
     * This only notifies of distinct model changes.
     */
    private val templateData = MutableLiveData<CustomMapTemplateModel>()
    val customMapTemplate: LiveData<CustomMapTemplateModel> = templateData.distinctUntilChanged()

    private val venueResponseData = MutableLiveData<MPIVenueResponse>()
    val venueResponse: LiveData<MPIVenueResponse> = venueResponseData.distinctUntilChanged()

    init {
        // Because customMapTemplate is distinct, re-posting an equal model does not expand the
        // group, re-download the map or re-track the open.
        customMapTemplate.observeForever {
            loadFirstGroup(it)
            loadMapForModel(it)
            publishModel(it)
        }
        modelRelay.observeForever {
            // Values come only from publishModel, which always passes the non-null model from the
            // template observer.
            trackTemplateLoaded(it!!)
        }
    }

    override fun onTemplateLoaded(templateModel: TemplateModel) {
        // The cast throws for any other TemplateModel; isTemplateValid accepts only
        // CustomMapTemplateModel.
        templateData.postValue(templateModel as CustomMapTemplateModel)
    }

    override fun getTemplate(): CustomMapTemplateModel? {
        return super.getTemplate() as CustomMapTemplateModel?
    }

    fun loadDocument(
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?, requestContext: String?, favoriteId: String?
    ) {
        // The pending flag is cleared for the initial load and set again by refreshDocument right
        // after, so after this call it ends up true.
        setRefreshPending(false)
        super.loadDocument(
            documentId,
            paramValues,
            parameterData,
            requestContext,
            favoriteId,
            false
        )
        refreshDocument()
    }

    override fun refreshDocument() {
        setRefreshPending(true)
        super.refreshDocument()
    }

    // The item list is not built here; the map content arrives through venueResponse instead.
    override fun refreshItems(): MutableList<ListTemplateItem?>? {
        timber.log.Timber.Forest.d("updateItemsLiveData called")
        return null
    }

    override fun onLocationChanged(location: CustomLocation) {
        locationData.value = location
    }

    override fun isTemplateValid(template: TemplateModel): Boolean {
        return template is CustomMapTemplateModel
    }

    // A NodeState also publishes its node to selectedNode, and Stopped refreshes the empty state
    // first. Idle does nothing extra. In every case the state is then posted, so this can be
    // called from background threads, as the download callbacks do.
    fun setCustomMapState(customMapState: MapState) {
        if (customMapState is MapState.NodeState) {
            nodeData.postValue(customMapState.node)
        } else if (customMapState == MapState.Idle) {
        } else if (customMapState == MapState.Stopped) {
            // The empty-state screen shown for a stopped map reads the document's empty state.
            updateEmptyState(documentId2)
        }
        customMapStateData.postValue(customMapState)
    }

    // Uses setValue, so callers must be on the main thread.
    fun setProgressVisible(isVisible: Boolean) {
        progressVisibleData.value = isVisible
    }

    // Reports the latest distinct template to the tracker's trackIndoorMapsClose method; the value
    // may be null if no template has arrived yet.
    fun trackMapOpened() {
        appseeEventTracker.trackIndoorMapsClose(customMapTemplate.value)
    }

    private fun trackTemplateLoaded(templateModel: CustomMapTemplateModel) {
        appseeEventTracker.trackIndoorMapOpen(templateModel)
    }

    fun trackMapSelected() {
        appseeEventTracker.trackRouteOverviewOpen(customMapTemplate.value)
    }

    fun trackMapReset() {
        appseeEventTracker.trackStepDirectionsOpen(customMapTemplate.value)
    }

    // Forwards to the resolved provider's stop callback. The UI is expected to pair this with
    // resumeLocationUpdates.
    fun pauseLocationUpdates() {
        if (locationTracker != null) {
            locationTracker!!.onProviderStopped()
        }
    }

    fun resumeLocationUpdates() {
        if (locationTracker != null) {
            locationTracker!!.onProviderStarted()
        }
    }

    // Acts only when the blue dot has a nearest node. Otherwise nothing moves, the state is not
    // changed and postZoomAction is never called.
    fun zoomToDestination(
        mapViewController: MapViewController,
        blueDot: MPIBlueDotPositionUpdate?,
        destination: MPINavigatable.MPIPolygon?,
        postZoomAction: (() -> Unit) = {}
    ) {
        val nearestNode = blueDot?.nearestNode
        if (nearestNode != null) {
            mapZoomController.focusOnLocation(
                mapViewController,
                nearestNode,
                mapViewController.getMapId(),
                destination,
                postZoomAction
            )
            // Switched to follow mode after the focus request, so the camera keeps tracking the
            // blue dot from that point.
            mapViewController.setState(MPIState.FOLLOW)
        }
    }

    val isBlueDotStable: Boolean
        /**
         * @return true when at least two blue dot updates are buffered and the last two are equal
         */
        get() {
            // ReplaySubject.getValues returns the buffered values oldest first, so index 0 is the
            // older and index 1 the newer of the last two updates.
            if (blueDotSubject.getValues().size < 2) {
                return false
            }
            return blueDotSubject.getValues()[1] == blueDotSubject.getValues()[0]
        }

    /**
     * Requests a map token and then loads the map file for the given ids.
     */
    private fun downloadMapFile(customMapId: String?, providerId: String?, documentId: String?) {
        // Any null or empty id stops the map at once instead of sending a request, which also
        // shows the empty state through setCustomMapState.
        if (customMapId.isNullOrEmpty() || providerId.isNullOrEmpty() || documentId.isNullOrEmpty()) {
            timber.log.Timber.Forest.d("Missing customMapId, providerId, or documentId - cannot download map file")
            setCustomMapState(MapState.Stopped)
            return
        }

        // The token call runs on the io scheduler, and its result is passed into the file load for
        // the same document and map ids.
        val single = customMapRepository.getCustomMapToken(customMapId, providerId, documentId)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .flatMap { customMapUrlResponse: CustomMapTokenResponse ->
                customMapRepository.loadCustomMapFile(
                    customMapUrlResponse.result, documentId, customMapId
                )
            }
            .doOnSubscribe { performanceTracker.stopDestinationSearch() }

        // Neither callback switches to the main thread, so both report only through
        // postValue-based setters. The subscription goes into disposables so onCleared can cancel
        // an unfinished download.
        disposables.add(single.subscribeBy(
            { throwable: Throwable ->
                Logger2.logException(throwable, "Error downloading Map File")
                setCustomMapState(MapState.Stopped)
                performanceTracker.startDestinationSearch()
            },
            { mpiVenueResponse: MPIVenueResponse ->
                timber.log.Timber.Forest.d("Parsing MPIData from VenueResponse")
                // Stored before the venue response is posted, so an observer reacting to
                // venueResponse can already use currentPolygon.
                mapData = MPIData.fromVenueResponse(mpiVenueResponse)
                timber.log.Timber.Forest.d("Posting the MpiVenueResponseLiveData")
                venueResponseData.postValue(mpiVenueResponse)
                performanceTracker.startDestinationSearch()
            }
        ))
    }

    // Builds, but does not show, a dialog asking for the permission the indoor map needs. The
    // caller must call show on the returned dialog.
    fun showProviderDialog(
        fragment: Fragment, context: Context,
        negativeButtonAction: (() -> Unit) = {}
    ): AlertDialog {
        val alertDialog = themedAlertDialog.createBuilder(
            context
        ).create()
        alertDialog.setMessage(context.getString(ResourceIds3.indoor_map_permission_needed_dialog_message))
        alertDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(ResourceIds3.ok)
        ) { dialog, which ->
            dialog.dismiss()
            // The caller's callback runs only after the dialog is dismissed, so it can safely open
            // other UI.
            negativeButtonAction()
        }

        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(ResourceIds3.settings)
        ) { dialog, which ->
            dialog.dismiss()
            // Opens this app's details screen in the system settings
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            // The package URI limits the settings screen to this app's own details page.
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            // Started through the fragment, so that fragment receives the result under
            // PROVIDER_DIALOG_OK_REQUEST_CODE.
            fragment.startActivityForResult(intent, PROVIDER_DIALOG_OK_REQUEST_CODE)
        }
        return alertDialog
    }

    // ReplaySubject.getValue returns the newest buffered update, or null when none has been
    // emitted.
    val latestBlueDot: MPIBlueDotPositionUpdate?
        get() = blueDotSubject.getValue()

    fun postMap(map: MPIMap) {
        mapLiveData.postValue(map)
    }

    // Matches the item chosen in loadMapForModel, the first item of the first group. It is null if
    // the template, group or item is missing.
    val currentItem: CustomMapTemplateItem?
        get() {
            val template = customMapTemplate.value
            val sgvGroup: SGVGroup<CustomMapTemplateItem>? = template?.groups?.getOrNull(0)
            return sgvGroup?.items?.getOrNull(0)
        }

    // Looks up the location whose externalId equals the current item's coordinateId and returns
    // that location's first polygon. It is null until a map download has filled mapData.
    val currentPolygon: MPINavigatable.MPIPolygon?
        get() {
            val currentItem = currentItem
            val coordinateId = currentItem?.coordinateId
            val mpiLocation = mapData?.locations?.firstOrNull { location: MPINavigatable.MPILocation ->
                location.externalId == coordinateId
            }
            return mpiLocation?.polygons?.firstOrNull()
        }

    override fun onCleared() {
        super.onCleared()
        // Cancels any map download still running so its callbacks cannot post to a cleared view
        // model.
        disposables.dispose()
    }

    companion object {
        private const val PROVIDER_DIALOG_OK_REQUEST_CODE = 5925
    }
}
