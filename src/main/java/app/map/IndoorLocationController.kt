/*
 * Adapts a MapboxMap to the MapController interface for indoor positioning: positions and headings
 * from an indoor LocationProvider reach the map's location component through a custom location
 * engine and compass engine. Camera movement, map clicks and provider locations are republished as
 * shared flows. enableIndoorLocation must run after the map style is loaded; it stores the
 * provider, builds on-floor and off-floor puck styles, activates the component with locationSource
 * and starts the provider. setIndoorLocation posts to the callback and looper that locationSource
 * stored for the component, and setOnFloor swaps between the two prepared styles. Camera and click
 * listeners are attached once, at construction.
 */
package app.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.CompassEngine
import com.mapbox.mapboxsdk.location.CompassListener
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.maps.MapboxMap

import app.indoor.IndoorLocation
import app.indoor.LocationListener
import app.indoor.LocationProvider
import app.indoormap.directions.MapItemResolver
import app.indoormap.directions.MapUtils
import app.map2.LoadState
import app.resids.DrawableIds

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import android.app.PendingIntent
import android.hardware.SensorManager

internal class IndoorLocationController constructor(private val map: MapboxMap) : MapController {
  /**
   * Set by locationSource.requestLocationUpdates and cleared by removeLocationUpdates;
   * setIndoorLocation delivers results only while both this and looper are non-null.
   */
  private var locationCallback: LocationEngineCallback<LocationEngineResult>? = null
  private var looper: Looper? = null

  // Location engine of the location component; updates arrive through setIndoorLocation.
  private val locationSource = object : LocationEngine {
    // The current provider location, if any, is delivered to the callback and pushed to
    // indoorLocationFlow.
    override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {
      // When there is no provider, or it has no location yet, the callback is never called and
      // nothing is emitted.
      getIndoorLocation()?.let {
        callback.onSuccess(LocationEngineResult.create(it.toLocation()))
        indoorLocationFlow.tryEmit(IndoorLocationHolder(it))
      }
    }

    // Clears the stored callback and looper whichever callback is passed, so later
    // setIndoorLocation calls deliver nothing until updates are requested again.
    override fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>) {
      locationCallback = null
      looper = null
    }

    override fun requestLocationUpdates(
      request: LocationEngineRequest,
      callback: LocationEngineCallback<LocationEngineResult>,
      looper: Looper?
    ) {
      locationCallback = callback
      this@IndoorLocationController.looper = looper
    }

    // Updates are only pushed to the callback the location component registered; pending
    // intents are not supported by this engine.
    override fun requestLocationUpdates(request: LocationEngineRequest, pendingIntent: PendingIntent?) {
    }

    override fun removeLocationUpdates(pendingIntent: PendingIntent?) {
    }
  }
  /**
   * Listener the location component attached through compassSource; headings passed to
   * updateHeading are dropped while it is null.
   */
  private var compassListener: CompassListener? = null
  private var compassRegistered: Boolean = false
  /**
   * Null until the first setOnFloor call, so that first call always applies a style whichever
   * value it passes.
   */
  private var onFloor: Boolean? = null

  /**
   * The first heading installs compassSource on the location component; every heading is then
   * forwarded to whatever listener is attached at that moment.
   */
  fun updateHeading(heading: Float) {
    if (!compassRegistered) {
      registerCompass()
    }
    compassListener?.onCompassChanged(heading)
  }

  private var locationComponent: LocationComponent? = null
  private var indoorLocationProvider: LocationProvider? = null
  private var onFloorOptions: LocationComponentOptions? = null
  private var offFloorOptions: LocationComponentOptions? = null
  private var followingMode: Boolean = false

  private fun registerCompass() {
    locationComponent?.setCompassEngine(compassSource)
    compassRegistered = true
  }

  /**
   * Compass engine fed by updateHeading instead of device sensors; it keeps at most one listener,
   * and adding a new one replaces the earlier one.
   */
  private val compassSource = object : CompassEngine {
    override fun getLastHeading(): Float {
      // Reports 0 when no provider has been set yet.
      return indoorLocationProvider?.heading ?: 0f
    }

    override fun removeCompassListener(listener: CompassListener) {
      compassListener = null
    }

    override fun addCompassListener(listener: CompassListener) {
      compassListener = listener
    }

    // Headings come from the indoor location provider, which reports no sensor accuracy.
    override fun getLastAccuracySensorStatus(): Int = SensorManager.SENSOR_STATUS_ACCURACY_HIGH
  }
  /**
   * The three flows have no replay and one slot of extra buffer, so tryEmit drops a value when no
   * collector is subscribed, or when a collector has fallen behind and the slot is already full.
   */
  private val clickEvents = MutableSharedFlow<LatLngHolder>(extraBufferCapacity = 1)

  private val cameraEvents = MutableSharedFlow<MapState>(extraBufferCapacity = 1)

  private val indoorLocationFlow = MutableSharedFlow<IndoorLocationHolder>(extraBufferCapacity = 1)

  override fun setDebugEnabled(enabled: Boolean) {
    map.uiSettings.setRotateGesturesEnabled(enabled)
    rotateEnabled = enabled
  }

  // Adds path points one by one until the fitted zoom drops to minZoom and returns the last camera above it.
  override fun getCameraForPath(path: List<Point>, minZoom: Double): CameraPosition? {
    // An empty path gives null.
    val first = path.firstOrNull() ?: return null
    val currentPath = mutableListOf(first)
    val padding = intArrayOf(80, 80, 80, 80)
    var best: CameraPosition? = map.getCameraForGeometry(
      first,
      padding,
      map.cameraPosition.bearing,
      map.cameraPosition.tilt
    ) ?: return null
    var candidate: CameraPosition? = best
    // For example, with minZoom 15 and fits of zoom 20 for A, 17 for A–B and 14 for A–B–C, the
    // loop ends with best at 14 and candidate at A–B, so the A–B camera is returned; a one-point
    // path skips the loop and returns its single fit.
    for (index in 1 until path.size) {
      if (best!!.zoom <= minZoom) {
        return candidate
      }
      candidate = best
      currentPath.add(path[index])
      best = map.getCameraForGeometry(
        LineString.fromLngLats(currentPath),
        padding,
        map.cameraPosition.bearing,
        map.cameraPosition.tilt
      )
      // Any failed fit makes the whole result null, even if an earlier camera was already found.
      if (best == null) return null
    }
    return if (best!!.zoom <= minZoom) {
      candidate
    } else {
      best
    }
  }

  override fun setCameraPosition(position: CameraPosition) {
    map.cameraPosition = position
  }

  override fun getCameraPosition2(): CameraPosition {
    return map.cameraPosition
  }

  /**
   * Resolves the feature under a geographic coordinate; the overload below does the same for an
   * x/y point, both through MapItemResolver.
   */
  override fun queryIndoorFeatureAt(latLng: LatLng): MapItemResolver.ClickTarget {
    return MapItemResolver.resolveLatLng(map, latLng)
  }

  override fun queryIndoorFeatureAt(x: Float, y: Float): MapItemResolver.ClickTarget {
    return MapItemResolver.resolveClick(map, x, y)
  }

  override fun setCompassEnabled(enabled: Boolean) {
    map.uiSettings.setCompassEnabled(enabled)
    compassEnabled = enabled
  }

  override fun setLocationEnabled(enabled: Boolean) {
    map.uiSettings.setZoomGesturesEnabled(enabled)
    zoomEnabled = enabled
  }

  override fun getMap(): Style? {
    return map.style
  }

  override fun getLayerIds(): List<String> {
    return map.style
      ?.sources
      ?.map {
        it.attribution
      }
      ?: emptyList()
  }

  private var zoomEnabled: Boolean = true
  private var compassEnabled: Boolean = true
  private var rotateEnabled: Boolean = true

  override fun setPadding(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    map.uiSettings.setLogoMargins(left, top, right, bottom)
  }

  override fun getIndoorLocationFlow(): SharedFlow<IndoorLocationHolder> {
    return indoorLocationFlow
  }

  override fun getLatLngFlow(): SharedFlow<LatLngHolder> {
    return clickEvents
  }

  override fun getMapStateFlow(): SharedFlow<MapState> {
    return cameraEvents
  }

  /**
   * Each load state sets a fixed camera mode and render mode; states not listed leave them
   * unchanged.
   */
  override fun setUserTrackingMode(followUserMode: LoadState) {
    if (followUserMode == LoadState.Idle) {
      locationComponent?.cameraMode = 24
      locationComponent?.renderMode = 4
    } else if (followUserMode == LoadState.Loading) {
      locationComponent?.cameraMode = 32
      locationComponent?.renderMode = 4
    } else if (followUserMode == LoadState.Failed) {
      locationComponent?.cameraMode = 8
      locationComponent?.renderMode = 18
    }
  }

  @SuppressLint("MissingPermission")
  override fun enableIndoorLocation(
    indoorLocationProvider: LocationProvider,
    context: Context,
    mainColor: Color,
    backgroundColor: Color
  ) {
    this.indoorLocationProvider = indoorLocationProvider
    // The location component can only be activated with a loaded style; without one the method
    // returns after logging, leaving the provider stored but not started and no listener added.
    val mapboxStyle: Style? = map.style
    if (mapboxStyle == null) {
      println("Indoor Location Provider can not be set while Map is not ready yet")
      timber.log.Timber.Forest.d("Indoor Location Provider can not be set while Map is not ready yet")
      return
    }

    val locationComponent: LocationComponent = map.locationComponent
    this.locationComponent = locationComponent

    // The request is handed to locationSource, whose requestLocationUpdates ignores it and keeps
    // only the callback and looper, so these intervals do not pace delivery.
    val request: LocationEngineRequest = LocationEngineRequest.Builder(1000L)
      .setFastestInterval(1000L)
      .build()
    // Alpha-scaled copy of the main color at factor 0.7, used for the pulse and for the off-floor tint.
    val color = MapUtils.scaleAlpha(mainColor.toArgb(), 0.7f)
    // On-floor and off-floor options differ in their icon, foreground tint and the value passed to
    // pulseMaxRadius (20 versus 0); the rest matches so switching floors only changes these.
    this.onFloorOptions = LocationComponentOptions
      .builder(context)
      .elevation(5f)
      .accuracyAlpha(0f)
      .accuracyAnimationEnabled(false)
      .foregroundDrawable(DrawableIds.iconQuaternaryId)
      .foregroundTintColor(backgroundColor.toArgb())
      .backgroundDrawable(DrawableIds.iconQuinaryId)
      .backgroundTintColor(mainColor.toArgb())
      .bearingDrawable(DrawableIds.iconTertiaryId)
      .bearingTintColor(mainColor.toArgb())
      .pulseEnabled(true)
      .pulseMaxRadius(20f)
      .pulseColor(color)
      .enableStaleState(false)
      .trackingGesturesManagement(true)
      .trackingAnimationDurationMultiplier(0.5f)
      .trackingInitialMoveThreshold(100f)
      .trackingMultiFingerMoveThreshold(100f)
      .build()

    this.offFloorOptions = LocationComponentOptions
      .builder(context)
      .elevation(5f)
      .accuracyAlpha(0f)
      .accuracyAnimationEnabled(false)
      .foregroundDrawable(DrawableIds.iconQuaternaryId)
      .foregroundTintColor(backgroundColor.toArgb())
      .backgroundDrawable(DrawableIds.iconSenaryId)
      .backgroundTintColor(color)
      .bearingDrawable(DrawableIds.iconTertiaryId)
      .bearingTintColor(mainColor.toArgb())
      .pulseEnabled(true)
      .pulseMaxRadius(0f)
      .pulseColor(color)
      .enableStaleState(false)
      .trackingGesturesManagement(true)
      .trackingAnimationDurationMultiplier(0.5f)
      .trackingInitialMoveThreshold(100f)
      .trackingMultiFingerMoveThreshold(100f)
      .build()

    // locationSource becomes the component's engine, so positions reach the puck only through its
    // getLastLocation and through the callback that setIndoorLocation posts to; activation starts
    // with the on-floor style.
    val options = LocationComponentActivationOptions
      .builder(context, mapboxStyle)
      .locationComponentOptions(this.onFloorOptions)
      .locationEngine(locationSource)
      .locationEngineRequest(request)
      .build()

    locationComponent.activateLocationComponent(options)
    locationComponent.isLocationComponentEnabled = true
    if (followingMode) {
      locationComponent.renderMode = 4
    } else {
      locationComponent.renderMode = 18
    }
    // The listener sends provider locations to indoorLocationFlow and headings to updateHeading.
    indoorLocationProvider.addListener(LocationProviderCallbacks(locationComponent, this))
    indoorLocationProvider.start()
  }

  override fun getIndoorLocation(): IndoorLocation? {
    return indoorLocationProvider?.location
  }

  /**
   * The result is built on the calling thread and delivery is posted to the looper the component
   * asked for; locationCallback is read again when the post runs, so a removal in between drops
   * the update. Calls made before the component requested updates do nothing.
   */
  override fun setIndoorLocation(indoorLocation: IndoorLocation?) {
    val looper = looper
    if (looper != null && locationCallback != null) {
      val locationResult: LocationEngineResult = LocationEngineResult.create(indoorLocation?.toLocation())
      Handler(looper).post {
        locationCallback?.onSuccess(locationResult)
      }
    }
  }

  /**
   * Bridges the provider's listener calls into the controller; it does not call setIndoorLocation,
   * so provider locations reach indoorLocationFlow but not the location component.
   */
  private class LocationProviderCallbacks(
    val locationComponent: LocationComponent,
    val controller: IndoorLocationController
  ) : LocationListener {
    override fun onHeadingChanged(heading: Float) {
      controller.updateHeading(heading)
    }

    override fun onLocationChanged(location: IndoorLocation) {
      controller.indoorLocationFlow.tryEmit(IndoorLocationHolder(location))
    }
  }

  /**
   * A repeated call with the same value returns early without reapplying the style; before
   * enableIndoorLocation both option sets are null, so no style is applied even though the value
   * is recorded.
   */
  override fun setOnFloor(onFloor: Boolean) {
    val isTheSame = this.onFloor == onFloor
    if (isTheSame) {
      return
    }
    this.onFloor = onFloor
    if (onFloor) {
      onFloorOptions?.let {
        locationComponent?.applyStyle(it)
      }
    } else {
      offFloorOptions?.let {
        locationComponent?.applyStyle(it)
      }
    }
  }

  /**
   * Bounds of what the current projection shows, recomputed on each call.
   */
  override fun getVisibleRegion(): LatLngBounds {
    return map.projection.visibleRegion.latLngBounds
  }

  /**
   * A null duration leaves the animation length to the map's default.
   */
  override fun animateCamera(cameraUpdate: CameraUpdate, duration: Int?) {
    if (duration != null) {
      map.animateCamera(cameraUpdate, duration)
    } else {
      map.animateCamera(cameraUpdate)
    }
  }

  /**
   * A null style string is ignored; otherwise the string is parsed as style JSON, and the
   * callback, if given, receives the loaded Style.
   */
  override fun loadStyle(style: String?, callback: ((Style) -> Unit)?) {
    if (style == null) {
      return
    }
    if (callback != null) {
      map.setStyle(
        Style.Builder().fromJson(style)
      ) { result ->
        callback(result)
      }
    } else {
      map.setStyle(Style.Builder().fromJson(style))
    }
  }

  /**
   * Attached once per controller: every camera idle emits Initial and every move step emits
   * Loading.
   */
  init {
    val mapboxMap = map
    mapboxMap.addOnCameraIdleListener {
      cameraEvents.tryEmit(MapState.Initial)
    }
    // Move-start reasons 1, 2 and 3 map to Hidden, Failed and Loaded; any other reason emits
    // nothing.
    mapboxMap.addOnCameraMoveStartedListener { i ->
      if (i == 1) {
        cameraEvents.tryEmit(MapState.Hidden)
      } else if (i == 2) {
        cameraEvents.tryEmit(MapState.Failed)
      } else if (i == 3) {
        cameraEvents.tryEmit(MapState.Loaded)
      }
    }
    mapboxMap.addOnCameraMoveListener {
      cameraEvents.tryEmit(MapState.Loading)
    }
    mapboxMap.addOnMapClickListener {
      clickEvents.tryEmit(LatLngHolder(it))
      // Returning false leaves the click unconsumed, so other map click listeners still receive
      // it.
      return@addOnMapClickListener false
    }
  }
}
