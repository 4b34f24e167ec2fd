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
import com.mapbox.mapboxsdk.maps.MapboxMap as n

import app.indoor.IndoorLocation
import app.indoor.LocationListener
import app.indoor.LocationProvider
import app.indoormap.directions.MapItemResolver
import app.indoormap.directions.MapUtils
import app.map2.LoadState
import app.resids.DrawableIds

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import ra.c
import ra.d
import ra.h
import ra.i

internal class IndoorLocationController constructor(private val map: n) : MapController {
  private var locationCallback: d<i>? = null
  private var looper: Looper? = null

  // Location engine of the location component; updates arrive through setIndoorLocation.
  private val locationSource = object : c {
    // The current provider location, if any, is pushed to indoorLocationFlow rather than to the
    // callback.
    override fun a(callback: d<i>) {
      getIndoorLocation()?.let {
        indoorLocationFlow.tryEmit(IndoorLocationHolder(it))
      }
    }

    override fun b(callback: d<i>) {
      locationCallback = null
      looper = null
    }

    override fun c(
      request: h,
      callback: d<i>,
      looper: Looper?
    ) {
      // Stored so setIndoorLocation can deliver results to this callback on this looper.
      locationCallback = callback
      this@IndoorLocationController.looper = looper
    }
  }
  private var compassListener: CompassListener? = null
  private var compassRegistered: Boolean = false
  private var onFloor: Boolean? = null

  /**
   * The compass engine is handed to the location component lazily on the first heading, and only
   * once.
   */
  fun updateHeading(heading: Float) {
    if (!compassRegistered) {
      registerCompass()
    }
    // Heading is forwarded only while the location component has a listener registered on the
    // compass engine.
    compassListener?.b(heading)
  }

  private var locationComponent: LocationComponent? = null
  private var indoorLocationProvider: LocationProvider? = null
  private var onFloorOptions: LocationComponentOptions? = null
  private var offFloorOptions: LocationComponentOptions? = null
  private var followingMode: Boolean = false

  private fun registerCompass() {
    locationComponent?.K(compassSource)
    compassRegistered = true
  }

  private val compassSource = object : CompassEngine {
    override fun a(): Float {
      // Falls back to 0 when no provider has been set.
      return indoorLocationProvider?.getHeading() ?: 0f
    }

    override fun b(listener: CompassListener) {
      compassListener = null
    }

    override fun c(listener: CompassListener) {
      compassListener = listener
    }
  }
  private val clickEvents = MutableSharedFlow<LatLngHolder>(extraBufferCapacity = 1)

  private val cameraEvents = MutableSharedFlow<MapState>(extraBufferCapacity = 1)

  /**
   * With one extra buffer slot, tryEmit does not suspend; an emission with no subscriber and a
   * full buffer is dropped.
   */
  private val indoorLocationFlow = MutableSharedFlow<IndoorLocationHolder>(extraBufferCapacity = 1)

  override fun setDebugEnabled(enabled: Boolean) {
    map.A().n0(enabled)
    rotateEnabled = enabled
  }

  // Adds path points one by one until the fitted zoom drops to minZoom and returns the last camera above it.
  override fun getCameraForPath(path: List<Point>, minZoom: Double): CameraPosition? {
    // An empty path yields no camera; a null fit from the map at any step also aborts with null.
    val first = path.firstOrNull() ?: return null
    val currentPath = mutableListOf(first)
    // Same padding for every fit, so zoom values of successive prefixes are comparable.
    val padding = intArrayOf(80, 80, 80, 80)
    var best: CameraPosition? = map.n(
      first,
      padding,
      map.o().bearing,
      map.o().tilt
    ) ?: return null
    var candidate: CameraPosition? = best
    // Each pass keeps the previous fit in candidate, so once the zoom reaches minZoom the camera
    // that still showed a shorter prefix above minZoom is returned instead.
    for (index in 1 until path.size) {
      if (best!!.zoom <= minZoom) {
        return candidate
      }
      candidate = best
      currentPath.add(path[index])
      best = map.n(
        LineString.fromLngLats(currentPath),
        padding,
        map.o().bearing,
        map.o().tilt
      )
      if (best == null) return null
    }
    // After the last point is added, its fit is checked once more, since the loop only tests
    // before adding.
    return if (best!!.zoom <= minZoom) {
      candidate
    } else {
      best
    }
  }

  override fun setCameraPosition(position: CameraPosition) {
    map.Z(position)
  }

  override fun getCameraPosition2(): CameraPosition {
    return map.o()
  }

  override fun queryIndoorFeatureAt(latLng: LatLng): MapItemResolver.ClickTarget {
    return MapItemResolver.instance.resolveLatLng(map, latLng)
  }

  override fun queryIndoorFeatureAt(x: Float, y: Float): MapItemResolver.ClickTarget {
    return MapItemResolver.instance.resolveClick(map, x, y)
  }

  override fun setCompassEnabled(enabled: Boolean) {
    map.A().A0(enabled)
    compassEnabled = enabled
  }

  override fun setLocationEnabled(enabled: Boolean) {
    map.A().i0(enabled)
    zoomEnabled = enabled
  }

  override fun getMap(): Style? {
    return map.z()
  }

  override fun getLayerIds(): List<String> {
    return map.z()
      ?.m()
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
    map.A().k0(left, top, right, bottom)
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
   * Each load state sets a fixed pair of values on H and Q; states not listed leave them
   * unchanged.
   */
  override fun setUserTrackingMode(followUserMode: LoadState) {
    if (followUserMode == LoadState.Idle) {
      locationComponent?.H(24)
      locationComponent?.Q(4)
    } else if (followUserMode == LoadState.Loading) {
      locationComponent?.H(32)
      locationComponent?.Q(4)
    } else if (followUserMode == LoadState.Failed) {
      locationComponent?.H(8)
      locationComponent?.Q(18)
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
    // The location component needs a loaded style, so activation is refused until the map has one.
    val mapboxStyle: Style? = map.z()
    if (mapboxStyle == null) {
      println("Indoor Location Provider can not be set while Map is not ready yet")
      timber.log.Timber.Forest.d("Indoor Location Provider can not be set while Map is not ready yet")
      return
    }

    val locationComponent: LocationComponent = map.s()
    this.locationComponent = locationComponent

    val request: h = h.b(1000L)
      .g(1000L)
      .f()
    // Alpha-scaled copy of the main color at factor 0.7, used for E and for the off-floor tint.
    val color = MapUtils.instance.scaleAlpha(mainColor.toArgb(), 0.7f)
    // On-floor and off-floor options differ in their icon, foreground tint and the value passed to
    // G (20 versus 0); the rest matches so switching floors only changes these.
    this.onFloorOptions = LocationComponentOptions
      .D(context)
      .s(5f)
      .h(0f)
      .i(false)
      .u(DrawableIds.iconQuaternaryId)
      .x(backgroundColor.toArgb())
      .l(DrawableIds.iconQuinaryId)
      .o(mainColor.toArgb())
      .p(DrawableIds.iconTertiaryId)
      .q(mainColor.toArgb())
      .F(true)
      .G(20f)
      .E(color)
      .t(false)
      .J(true)
      .I(0.5f)
      .K(100f)
      .L(100f)
      .r()

    this.offFloorOptions = LocationComponentOptions
      .D(context)
      .s(5f)
      .h(0f)
      .i(false)
      .u(DrawableIds.iconQuaternaryId)
      .x(backgroundColor.toArgb())
      .l(DrawableIds.iconSenaryId)
      .o(color)
      .p(DrawableIds.iconTertiaryId)
      .q(mainColor.toArgb())
      .F(true)
      .G(0f)
      .E(color)
      .t(false)
      .J(true)
      .I(0.5f)
      .K(100f)
      .L(100f)
      .r()

    // Activation starts with the on-floor look; setOnFloor switches it later.
    val options = LocationComponentActivationOptions
      .a(context, mapboxStyle)
      .b(this.onFloorOptions)
      .c(locationSource)
      .d(request)
      .a()

    locationComponent.p(options)
    locationComponent.N(true)
    if (followingMode) {
      locationComponent.Q(4)
    } else {
      locationComponent.Q(18)
    }
    // Listener is added before start so the first heading and location updates reach it.
    indoorLocationProvider.addListener(LocationProviderCallbacks(locationComponent, this))
    indoorLocationProvider.start()
  }

  override fun getIndoorLocation(): IndoorLocation? {
    return indoorLocationProvider?.getLocation()
  }

  /**
   * Nothing is delivered until the location component has requested updates and supplied a
   * callback and looper; earlier locations are dropped.
   */
  override fun setIndoorLocation(indoorLocation: IndoorLocation?) {
    val looper = looper
    if (looper != null && locationCallback != null) {
      // A null location is still wrapped and delivered.
      val locationResult: i = i.a(indoorLocation?.toLocation())
      // The callback runs on the looper the location component asked for, not on the caller's
      // thread.
      Handler(looper).post {
        locationCallback?.onSuccess(locationResult)
      }
    }
  }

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

  override fun setOnFloor(onFloor: Boolean) {
    // Repeated calls with the same value skip reapplying the options; the first call always
    // applies, because onFloor starts null.
    val isTheSame = this.onFloor == onFloor
    if (isTheSame) {
      return
    }
    this.onFloor = onFloor
    if (onFloor) {
      onFloorOptions?.let {
        locationComponent?.q(it)
      }
    } else {
      offFloorOptions?.let {
        locationComponent?.q(it)
      }
    }
  }

  override fun getVisibleRegion(): LatLngBounds {
    return map.y().h().e
  }

  override fun animateCamera(cameraUpdate: CameraUpdate, duration: Int?) {
    if (duration != null) {
      map.j(cameraUpdate, duration)
    } else {
      map.i(cameraUpdate)
    }
  }

  override fun loadStyle(style: String?, callback: ((Style) -> Unit)?) {
    if (style == null) {
      return
    }
    if (callback != null) {
      map.g0(
        Style.b().f(style)
      ) { result ->
        callback(result)
      }
    } else {
      map.h0(style)
    }
  }

  init {
    val mapboxMap = map
    mapboxMap.a {
      cameraEvents.tryEmit(MapState.Initial)
    }
    // Only the codes 1, 2 and 3 are mapped to map states; any other value emits nothing.
    mapboxMap.c { i ->
      if (i == 1) {
        cameraEvents.tryEmit(MapState.Hidden)
      } else if (i == 2) {
        cameraEvents.tryEmit(MapState.Failed)
      } else if (i == 3) {
        cameraEvents.tryEmit(MapState.Loaded)
      }
    }
    mapboxMap.b {
      cameraEvents.tryEmit(MapState.Loading)
    }
    mapboxMap.e {
      clickEvents.tryEmit(LatLngHolder(it))
      // Returning false leaves the click unconsumed, so other click handlers still receive it.
      return@e false
    }
  }
}
