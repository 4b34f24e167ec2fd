/*
 * Adapts an asynchronously obtained map controller from IndoorMapView2 to the app's MapController
 * interface. moveCameraWithStyle must run first: it stores the controller, configures it,
 * positions the camera, then loads the style and, on success, builds a CampusLayerManager and
 * starts collectors on the controller's flows. Until then mapController and styleRenderer are
 * null, so the feature, layer, camera and location setters do nothing through the safe calls. The
 * one exception is an indoor location provider, which is kept as pending. Results go out through
 * shared flows: style-load outcome, tap hits, indoor location updates, camera snapshots and camera
 * phases.
 */
package app.campusmap

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import androidx.core.graphics.scale
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.indoor.IndoorLocation
import app.indoor.LocationProvider
import app.indoormap.directions.BitmapLoader
import app.indoormap.directions.MapItemResolver.ClickTarget
import app.indoormap.directions.MapUtils
import app.indoormap.directions.TileUrlBuilder
import app.indoormap.model.Attribution
import app.indoormap.model.Layer2
import app.indoormap.model.MapCamera
import app.indoormap.model.MapCoordinate
import app.indoormap.model.MapItem
import app.indoormap.model.MapSegment
import app.map.IndoorLocationHolder
import app.map.IndoorMapView2
import app.map.MapController
import app.map.MapState
import app.map2.DirectionMarker
import app.map2.LoadState
import app.map2.MapViewOptions
import app.resids.BearingListener
import app.resids.ResourceIds
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.attribution.AttributionParser
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.Style
import com.zennetec.indoormap.data.model.IconEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import map.state.PhaseState
import mapview.CameraSnapshot
import mapview.SelectionState

class IndoorMapPresenter(
    private val context: Context,
    private val mapViewOptions: MapViewOptions,
    private val viewLifecycleOwner: LifecycleOwner,
    private val mapCoreView: IndoorMapView2
) : app.campusmap.MapController {

    /**
     * Stays null until the getMapAsync callback in moveCameraWithStyle runs.
     */
    private var mapController: MapController? = null

    /**
     * Created only after a style loads successfully. Its presence is what
     * setIndoorLocationProvider treats as "style ready".
     */
    private var styleRenderer: CampusLayerManager? = null

    private var bearingListener: BearingListener? = null

    /**
     * replay = 1 keeps the last Loaded or Failed result, so a collector that subscribes after the
     * style callback still receives it.
     */
    private val styleLoadFlow = MutableSharedFlow<SelectionState>(replay = 1, extraBufferCapacity = 1)

    /**
     * None of these flows replays, so a value emitted with no subscriber is lost. With a slow
     * subscriber, tryEmit returns false once the single buffer slot is full, and that value is
     * dropped.
     */
    private val tapResultFlow = MutableSharedFlow<ClickTarget?>(extraBufferCapacity = 1)

    private val mapEventFlow = MutableSharedFlow<IndoorLocationHolder>(extraBufferCapacity = 1)

    private val cameraPositionFlow =
        MutableSharedFlow<CameraSnapshot>(extraBufferCapacity = 1)

    private val cameraStateFlow =
        MutableSharedFlow<PhaseState>(extraBufferCapacity = 1)

    private var attributions: List<Attribution>? = null


    private var indoorLocationProvider: LocationProvider? = null

    private var hasPendingLocationProvider: Boolean = false

    /**
     * Holds the collectors started by configureMapLibreListeners, so a later style load can cancel
     * them before starting new ones.
     */
    private val listenerJobs = mutableListOf<Job>()


    fun getMapCoreView(): IndoorMapView2 {
        return mapCoreView
    }

    override fun runWhenReady(runnable: Runnable) {
        // Always posts to the main looper, even when already on the main thread, so the runnable
        // runs on a later loop iteration.
        Handler(Looper.getMainLooper()).post(runnable)
    }

    override fun getMarkerScale(iconScale: Float): Number {
        // Converts dp to pixels using the screen density. For example, 0.7 at density 2.0 gives
        // 1.4.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            iconScale,
            context.resources.displayMetrics
        )
    }

    private fun buildCameraForPath(
        path: List<Point>,
        minZoom: Double,
        floor: MapItem.Floor?
    ): MapCamera? {
        // Returns null when there is no controller yet or the controller yields no position.
        val position = mapController?.getCameraForPath(path, minZoom)
        return position?.let {
            // The floor is taken from the caller because the controller's camera position carries
            // no floor.
            MapCamera(
                center = MapCoordinate(
                    latitude = it.target.latitude,
                    longitude = it.target.longitude,
                    floor = floor
                ),
                bearing = it.bearing,
                pitch = it.tilt,
                zoom = it.zoom,
                padding = it.padding.toList()
            )
        }
    }

    private fun withCameraOverrides(
        camera: MapCamera?,
        zoom: Double?,
        bearing: Double?,
        pitch: Double?,
        padding: List<Double>?
    ): MapCamera? {
        // Works on a copy, so the caller's camera is not modified. Each non-null override replaces
        // the matching field, and null overrides keep the camera's value.
        return camera?.copy()?.apply {
            zoom?.let { this.zoom = it }
            bearing?.let { this.bearing = it }
            pitch?.let { this.pitch = it }
            padding?.let { this.padding = it }
        }
    }

    private fun addImageIfMissing(imageUrl: String, bitmap: Bitmap) {
        if (MapUtils.isMapUnusable(mapCoreView, mapController)) {
            return
        }
        // Adds only when no image is registered under that name, so a name already in use keeps
        // its first bitmap.
        if (mapController?.getMap()?.getImage(imageUrl) == null) {
            mapController?.getMap()?.addImage(imageUrl, bitmap)
        }
    }


    override fun moveCameraWithStyle(camera: MapCamera?, styleJsonString: String) {
        mapCoreView.getMapAsync(
            callback = { controller ->
                mapController = controller
                mapController?.setCompassEnabled(false)
                mapController?.setDebugEnabled(false)
                mapController?.setLocationEnabled(false)
                context.resources?.let {
                    // getDimension returns pixels as a float. toInt truncates it, so 16.5 becomes
                    // 16.
                    val padding = it.getDimension(ResourceIds.sizeResId).toInt()
                    mapController?.setPadding(padding, padding, padding, padding)
                }

                withCameraOverrides(
                    camera = camera,
                    zoom = mapViewOptions.zoom,
                    bearing = mapViewOptions.bearing,
                    pitch = mapViewOptions.pitch,
                    padding = mapViewOptions.padding,
                )?.let { moveCamera(camera = it, 0) }

                mapController?.loadStyle(styleJsonString) { style ->
                    if (style != null) {
                        // The order matters: the renderer must exist before anything else, the
                        // listeners start before the bearing is reported, and any pending provider
                        // is enabled before Loaded is emitted.
                        createStyleRenderer(style)
                        configureMapLibreListeners()
                        notifyBearing()

                        // Both checks are needed because the flag is only set together with a
                        // stored provider. The flag is cleared so a later style reload does not
                        // enable the provider again.
                        if (hasPendingLocationProvider && indoorLocationProvider != null) {
                            mapController?.enableIndoorLocation(
                                indoorLocationProvider!!,
                                context,
                                mapViewOptions.mainColor, mapViewOptions.backgroundColor
                            )
                            hasPendingLocationProvider = false
                        }

                        styleLoadFlow.tryEmit(SelectionState.Loaded)
                    } else {
                        // A null style is the only failure signal. The renderer and listeners are
                        // not created in this case, so the feature setters stay no-ops.
                        styleLoadFlow.tryEmit(SelectionState.Failed(Exception("Can't load Map Style")))
                    }
                }
            },
            attributionCallback = { attributions: List<String> ->
                val attributionFilter = AttributionParser.Options(context).withAttributionData(*attributions.toTypedArray())
                    .withCopyrightSign(true).build().attributions
                val messageIdentifierAndLinks = attributionFilter.filter { attribution ->
                    attribution.title != null && attribution.url != null
                }
                setAttributions(
                    messageIdentifierAndLinks.map {
                        // Only entries with both a title and a URL reach this point, because of
                        // the filter above.
                        Attribution(it.title, it.url)
                    }
                )
            }
        )
    }

    private fun createStyleRenderer(style: Style) {
        // Icon sizes are density-scaled: 0.7 dp for symbols and 0.3 dp for plain icons.
        styleRenderer = CampusLayerManager(
            style,
            tilesUrlBuilder = TileUrlBuilder(mapViewOptions.instanceUrl, mapViewOptions.viewTypeId),
            symbolIconPx = this.getMarkerScale(0.7f).toFloat(),
            iconPx = this.getMarkerScale(0.3f).toFloat(),
            mainColor = mapViewOptions.mainColor
        )
    }

    private fun configureMapLibreListeners() {
        // Cancelling the previous collectors keeps a second style load from duplicating every
        // emission.
        listenerJobs.forEach { it.cancel() }
        listenerJobs.clear()
        // Camera state changes
        listenerJobs += getCoroutineScope().launch {
            mapController?.getMapStateFlow()?.collect { state ->
                when (state) {
                    is MapState.Loaded -> {
                        // Each controller MapState is translated to a PhaseState as listed. Only
                        // Loading and Initial also report the bearing.
                        cameraStateFlow.tryEmit(PhaseState.Stopped)
                    }

                    MapState.Loading -> {
                        notifyBearing()
                        cameraStateFlow.tryEmit(PhaseState.Ready)
                    }

                    MapState.Initial -> {
                        // On Initial, the camera snapshot is also published, which updates
                        // collectors of getRouteStates.
                        updateCameraPosition()
                        notifyBearing()
                        cameraStateFlow.tryEmit(PhaseState.Idle)
                    }

                    is MapState.Hidden -> {
                        cameraStateFlow.tryEmit(PhaseState.Cancelled)
                    }

                    is MapState.Failed -> {
                        cameraStateFlow.tryEmit(PhaseState.Finished)
                    }
                }
            }
        }

        // Map click interactions
        listenerJobs += getCoroutineScope().launch {
            mapController?.getLatLngFlow()?.collect { tapLatLngHolder ->
                val tapLatLng = tapLatLngHolder.latLng
                mapController?.let {
                    // The query result may be null when nothing is hit. That null is still emitted
                    // to collectors of getFloorStates.
                    tapResultFlow.tryEmit(it.queryIndoorFeatureAt(tapLatLng))
                }
            }
        }

        // Indoor location updates
        listenerJobs += getCoroutineScope().launch {
            mapController?.getIndoorLocationFlow()?.collect { locationHolder ->
                mapEventFlow.tryEmit(locationHolder)
            }
        }
    }

    private fun notifyBearing() {
        mapController?.let {
            // Does nothing unless both a controller and a bearing listener are set.
            bearingListener?.onBearingChanged(it.getCameraPosition2().bearing)
        }
    }

    override fun setDirectionMarkers(directionMarkers: List<DirectionMarker>) {
        directionMarkers.forEach { marker ->
            val bitmap = BitmapLoader.renderFloorBadge(
                context,
                marker.nextFloor.shortTitle,
                marker.isUp,
                mapViewOptions.mainColor
            )
            addImageIfMissing(marker.key, bitmap)
        }
    }

    override fun addImage(bitmap: Bitmap, imageName: String) {
        // Unlike addImageIfMissing, this passes the bitmap to addImage even if the name is already
        // registered.
        if (!MapUtils.isMapUnusable(mapCoreView, mapController))
            mapController?.getMap()
                ?.addImage(imageName, bitmap)
    }


    override fun getRouteStates(): SharedFlow<CameraSnapshot> = cameraPositionFlow

    // Publishes the current camera target, visible bounds and zoom.
    override fun updateCameraPosition() {
        mapController?.let {
            val target = it.getCameraPosition2().target
            val bounds = it.getVisibleRegion()
            val zoom = it.getCameraPosition2().zoom
            // The !! throws if the controller reports a null target. The target and zoom come from
            // two separate getCameraPosition2 calls.
            cameraPositionFlow.tryEmit(CameraSnapshot(target!!, bounds, zoom))
        }
    }

    override fun setUnitFeatures(fc: FeatureCollection) {
        // The setters below forward a collection to the renderer method named in each body. They
        // are dropped while no style has loaded.
        styleRenderer?.updateCampuses(fc)
    }

    override fun setIconFeatures(fc: FeatureCollection) {
        styleRenderer?.updateGrid(fc)
    }

    override fun setPoiFeatures(fc: FeatureCollection) {
        styleRenderer?.updateCampusPlaces(fc)
    }

    override fun setLabelFeatures(fc: FeatureCollection) {
        styleRenderer?.updateBuildingPlaces(fc)
    }

    override fun setBuildingFeatures(fc: FeatureCollection) {
        styleRenderer?.updateOverlay(fc)
    }

    override fun setRouteFeatures(featureCollection: FeatureCollection) {
        styleRenderer?.updateDisable(featureCollection)
    }

    override fun setMarkerFeatures(fc: FeatureCollection) {
        styleRenderer?.updateRoutes(fc)
    }

    override fun setFloorFeatures(fc: FeatureCollection) {
        styleRenderer?.updateFill(fc)
    }


    override fun setLayerOrder(layers: List<Layer2>) {
        styleRenderer?.setCampusLayers(layers)
    }


    override fun updateIndoorLocation(indoorLocation: IndoorLocation?) {
        // These location calls are dropped until a controller exists.
        mapController?.setIndoorLocation(indoorLocation)
    }

    override fun setFollowUserMode(followUserMode: LoadState) {
        mapController?.setUserTrackingMode(followUserMode)
    }

    override fun getIndoorLocation(): IndoorLocation? {
        return mapController?.getIndoorLocation()
    }

    override fun getLayers(): List<Attribution>? {
        return attributions
    }

    fun setAttributions(attributionsList: List<Attribution>) {
        this.attributions = attributionsList
    }

    fun getIndoorLocationProvider(): LocationProvider? {
        return this.indoorLocationProvider
    }

    override fun setIndoorLocationProvider(indoorLocationProvider: LocationProvider) {
        val controller = mapController
        if (controller != null && styleRenderer != null) {
            controller.enableIndoorLocation(
                indoorLocationProvider,
                context,
                mapViewOptions.mainColor, mapViewOptions.backgroundColor
            )
        } else {
            // No controller or loaded style yet, so the provider is kept and marked pending; the
            // style-load callback in moveCameraWithStyle enables it later. Once a controller and
            // style exist the provider is enabled at once and not stored, so getIndoorLocationProvider returns
            // only a provider set while pending.
            this.indoorLocationProvider = indoorLocationProvider
            hasPendingLocationProvider = true
        }
    }

    override fun getCameraState(): SharedFlow<PhaseState> = cameraStateFlow


    override fun queryFeatureAt(x: Float, y: Float): ClickTarget? {
        // Queries by screen coordinates. Returns null before a controller exists.
        return mapController?.queryIndoorFeatureAt(x, y)
    }


    override fun getSelectionStates(): SharedFlow<SelectionState> = styleLoadFlow

    override fun zoomTo(amount: Double) {
        mapController?.let {
            // The amount is negated, so a positive value zooms out. zoomBy2 uses the amount as
            // given.
            val target = CameraUpdateFactory.zoomBy(-amount)
            it.animateCamera(target)
        }
    }

    override fun getCoroutineScope(): CoroutineScope {
        return viewLifecycleOwner.lifecycleScope
    }

    override fun zoomBy2(amount: Double) {
        mapController?.let {
            val cameraUpdate = CameraUpdateFactory.zoomBy(amount)
            it.animateCamera(cameraUpdate)
        }
    }

    fun isLocationProviderPending(): Boolean {
        // True from the time a provider is stored until a successful style load enables it.
        return hasPendingLocationProvider
    }


    override fun setOnFloor(onFloor: Boolean) {
        mapController?.setOnFloor(onFloor)
    }

    override fun setIcons(icons: List<IconEntity>) {
        icons.forEach {
            val image = it.image
            val imageName = it.name
            // Icons that fail to decode are skipped. Decoded icons are scaled to 30 by 30 pixels
            // regardless of screen density.
            val bitmap = BitmapLoader.decodeIcon(image)
            val imageBitmap = bitmap?.scale(30, 30)
            imageBitmap?.let {
                addImageIfMissing(imageName, it)
            }
        }
    }

    override fun getLocationStates(): SharedFlow<IndoorLocationHolder> = mapEventFlow


    // MARK: - Map Features and Layers

    override fun setLayerList(layers: List<Layer2>) {
        // Goes to setBuildingLayers, while setLayerOrder goes to setCampusLayers.
        styleRenderer?.setBuildingLayers(layers)
    }


    override fun getFloorStates(): SharedFlow<ClickTarget?> = tapResultFlow


    // MARK: - Camera Control

    override fun moveCamera(camera: MapCamera, animationDuration: Int?) {
        // A null duration means 300 ms. Any value below 1, including 0 or a negative number,
        // places the camera without animation.
        val animateSpeed = animationDuration ?: 300
        val cameraPosition = CameraPosition.Builder().apply {
            // Only the non-null fields of the camera are set on the builder.
            camera.center?.let { coord -> target(LatLng(coord.latitude, coord.longitude)) }
            camera.zoom?.let { zoom(it) }
            camera.bearing?.let { bearing(it) }
            camera.pitch?.let { tilt(it) }
            camera.padding?.let {
                val padding = it.toDoubleArray()
                padding(padding)
            }
        }.build()
        if (animateSpeed < 1) {
            mapController?.setCameraPosition(cameraPosition)
        } else {
            val cameraUpdate =
                CameraUpdateFactory.newCameraPosition(cameraPosition)
            mapController?.animateCamera(
                cameraUpdate,
                animationDuration = animationDuration ?: 300
            )
        }
    }

    override fun getCameraForSegment(mapSegment: MapSegment, minZoom: Double): MapCamera? {
        // Point.fromLngLat takes longitude first, following GeoJSON order.
        val points = mapSegment.path.map { coord ->
            Point.fromLngLat(coord.longitude, coord.latitude)
        }
        // The segment's floor is carried into the resulting MapCamera's center.
        return buildCameraForPath(points, minZoom, mapSegment.floor)
    }
}
