package indoormap.servicenow

import app.config.ConfigSource
import geometry.CartesianScreenCoordinate
import app.icons2.IconProvider
import app.indoormap.api.IndoorMapManager
import app.indoormap.api.IndoorMapSource
import app.location.state.ProvidedLocationState
import app.map.state.MapScreen
import app.map.state.MapState
import app.privadex.Coordinate
import app.privadex.StartLocationType
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import indoorlocation.IndoorLocationManager
import indoorlocation2.LocationSourceConfig
import indoormap.image.IndoorMapImage
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Editing Start Location controller (IndoorMapSource) that relies on an indoor map manager.
 * @param baseIndoorMapController Indoor Map Manager that controls map state
 * @param indoorMapThemedAssetProvider Provider for generating icons used on the map
 * @param indoorMapDefaultConfigurationProvider Provider telling whether the default configuration is enabled
 * @param indoorLocationManager Location Manager responsible for controlling the provided location state
 */
internal class EditStartLocationControllerImpl(
  private val baseIndoorMapController: IndoorMapManager,
  private val indoorMapThemedAssetProvider: IconProvider,
  private val indoorMapDefaultConfigurationProvider: ConfigSource,
  private val indoorLocationManager: IndoorLocationManager,
) : IndoorMapSource {

  /**
   * Holds the starting location name read by the state builders. It is never replaced after
   * construction.
   */
  private val localProperties = LocalEditStartLocationProperties()
  /**
   * Cold mapping: each collector of observeMapState receives its own mapped view of the manager's
   * state.
   */
  private val editStartLocationState: Flow<MapState.Active.Browsing> = baseIndoorMapController.state.map {
    it.toStartLocationUiState()
  }

  private var trackingJob: Job? = null

  override suspend fun start() = baseIndoorMapController.initializeMap()

  override suspend fun stop() = baseIndoorMapController.refreshMap()

  // Location updates stop on pause and start again on resume.
  override fun pause() = baseIndoorMapController.unloadMap()

  override fun resume() = baseIndoorMapController.dispose()

  override fun getCurrentFloor() = baseIndoorMapController.getSelectedFloor()

  override fun getCurrentCampus() = baseIndoorMapController.getSelectedCampus()

  override suspend fun selectFloor(floorSysId: String): Result<Unit> = baseIndoorMapController.selectFloorById(floorSysId)

  override fun observeMapState(): Flow<MapState.Active.Browsing> = editStartLocationState

  override fun selectPlace(sysId: String) = baseIndoorMapController.selectCampus(sysId)

  override fun moveToCoordinate(cartesianCoordinates: CartesianScreenCoordinate) = baseIndoorMapController.tapAt(cartesianCoordinates)

  /**
   * Method for setting up the Indoor Map Manager with the starting data needed for the map.
   * Sets up tracking, adds the marker image to the map, selects the campus and the floor,
   * centers on the start location and updates the map for the template model.
   * @param coroutineScope CoroutineScope used to set up location tracking
   * @param indoorMapTemplateModel static properties used as starting data for the map
   */
  override suspend fun loadTemplate(
    coroutineScope: CoroutineScope,
    indoorMapTemplateModel: IndoorMapTemplateModel.EditStartLocationTemplateModel
  ): Result<Unit> =
    baseIndoorMapController.startTracking(coroutineScope)
      .mapCatching { initializeEditStartLocationMapImages() }
      .mapCatching { baseIndoorMapController.setCampus(indoorMapTemplateModel.customMapId).getOrThrow() }
      .mapCatching {
        // Takes only the current state snapshot. The floor from the template is applied only when
        // the campus that was just set shows indoor content. Otherwise this step succeeds and does
        // nothing.
        val screen = baseIndoorMapController.state.first()
        if (screen is MapScreen.MapContent.Indoor) {
          indoorMapTemplateModel.currentFloor?.id?.let { id ->
            baseIndoorMapController.selectFloorById(id).getOrThrow()
          }
        } else { Unit }
      }
      .mapCatching {
        // A missing start location, or a coordinate that is neither indoor nor outdoor, skips
        // centering without failing.
        indoorMapTemplateModel.startLocation?.let { startLocation ->
          when (val startLocationCoordinate = startLocation.toCoordinate()) {
            is Coordinate.IndoorCoordinate -> {
              // Indoor start locations are centered only when their floor equals the current
              // place. Otherwise the camera stays where it is.
              if (startLocation.floor == baseIndoorMapController.getCurrentPlace().getOrThrow()) {
                baseIndoorMapController.centerOnCoordinate(startLocationCoordinate).getOrThrow()
              } else {
                Unit
              }
            }

            is Coordinate.OutdoorCoordinate -> baseIndoorMapController.centerOnCoordinate(startLocationCoordinate).getOrThrow()

            else -> Unit
          }
        }
      }
      .mapCatching { updateMapForTemplate(indoorMapTemplateModel) }

  /**
   * Interface method that makes sure location tracking runs, waits for the user location from the map
   * and centers the map on it.
   * @param locationProviderType system needed to track locations (used with the Location Manager)
   * @param coroutineScope CoroutineScope used to set up the tracking job
   */
  override suspend fun startLocationTracking(
    locationProviderType: LocationSourceConfig,
    coroutineScope: CoroutineScope
  ): Result<Unit> {
    // The tracking state is only awaited, and its value is not used. Centering relies on the map
    // camera center polled below.
    return runCatching { requireTrackingState(locationProviderType, coroutineScope) }
      .mapCatching { waitForUserLocationFromMapSdk().getOrThrow() }
      .mapCatching { coordinates ->
        baseIndoorMapController.centerOnCoordinate(coordinates).getOrThrow()
        Unit
      }
  }

  /**
   * Clears the map unless no location provider is given and the default configuration is disabled.
   * @param editStartLocationTemplateModel template model that contains map configuration preferences
   */
  private fun updateMapForTemplate(editStartLocationTemplateModel: IndoorMapTemplateModel.EditStartLocationTemplateModel) {
    // When there is no location provider and the default configuration is off, the map keeps its
    // current contents. In every other case it is cleared.
    if (editStartLocationTemplateModel.locationProviderInfo is LocationProviderInfo.None &&
      !indoorMapDefaultConfigurationProvider.isEnabled
    ) {
      return
    }
    baseIndoorMapController.clearMap()
  }

  /**
   * Method for initializing marker images that will be used for displaying the user's location on the map.
   * Grabs the icon generated by the indoorMapThemedAssetProvider.
   */
  private suspend fun initializeEditStartLocationMapImages() {
    // The cast throws ClassCastException unless the icon is a bitmap image. Inside mapCatching in
    // init, this turns into a failed Result.
    val startIcon = indoorMapThemedAssetProvider.createStartIcon().getOrThrow()
    baseIndoorMapController.addImages(arrayOf(Pair(startIcon.bitmap, startIcon.imageName))).getOrThrow()
  }

  /**
   * Maps map state provided by the Indoor Map Manager to active browsing state for use by this adapter.
   * @receiver MapState to be mapped
   * @return MapState.Active.Browsing generated from mapState provided by the Indoor Map Manager
   */
  private fun MapState.Unavailable.toStartLocationUiState(): MapState.Active.Browsing = when (this) {
    // Standby means no content yet, so it maps to Idle. Any placeholder maps to an error, while
    // map content is built from its markers.
    MapScreen.Standby -> MapState.Active.Browsing.Idle
    is MapScreen.Placeholder -> MapState.Active.Browsing.Error(Exception("Exception occurred: ${MapScreen.Placeholder.Hidden}"))
    is MapScreen.MapContent.Outdoor -> buildUntrackedStartLocation()
    is MapScreen.MapContent.Indoor -> buildTrackedStartLocation()
  }

  /**
   * Builds the data for the start location based on whether a start location marker is set
   * and whether the current floor and building are known.
   * @receiver indoor map state provided by Indoor Map Manager
   * @return MapState.Active.Browsing containing the current start location selection
   */
  private fun MapScreen.MapContent.Indoor.buildTrackedStartLocation(): MapState.Active.Browsing {
    // With no marker, the result depends on whether both a floor and a building are known. With a
    // marker, the same check picks between a full selection and a name-and-coordinate-only state.
    val startLocationMarker = this.markers[StartLocationType.EditStartLocation]
    val mLevel = this.floor
    val mBuilding = this.currentBuilding

    if (startLocationMarker == null) {
      return if (mLevel != null && mBuilding != null) {
        val levels = this.floors.map { with(MapLocation) { it.toFloor() } }

        MapState.Active.Browsing.Selecting.Selection.Default(
          floors = levels,
          currentFloor = with(MapLocation) { mLevel.toFloor() },
          currentBuilding = with(MapLocation) { mBuilding.toBuilding() }
        )
      } else {
        MapState.Active.Browsing.Selecting.StartSelecting.Cleared
      }
    } else {
      // The name comes from localProperties, which is created with a null name and never
      // reassigned. So the name passed on here can be null.
      val locationName = localProperties.startingLocationName
      val startLocationCoord = with(Coordinate) { startLocationMarker.coordinates.fromIndoorLocation() }
      return if (mLevel != null && mBuilding != null) {
        val levels = this.floors.map { with(MapLocation) { it.toFloor() } }

        MapState.Active.Browsing.Selecting.Selection.StartLocationSelected(
          floors = levels,
          currentFloor = with(MapLocation) { mLevel.toFloor() },
          currentBuilding = with(MapLocation) { mBuilding.toBuilding() },
          selectedLocationName = locationName,
          mapCoordinate = startLocationCoord,
        )
      } else {
        MapState.Active.Browsing.Selecting.StartSelecting.StartLocationSelected(
          selectedLocationName = locationName,
          mapCoordinate = startLocationCoord,
        )
      }
    }
  }

  /**
   * Builds start location data based on whether the current outdoor location is being selected.
   * @receiver outdoor map state provided by Indoor Map Manager
   * @return MapState.Active.Browsing containing the currently selected start location
   */
  private fun MapScreen.MapContent.Outdoor.buildUntrackedStartLocation(): MapState.Active.Browsing {
    val startLocationMarker = this.markers[StartLocationType.EditStartLocation]
    return if (startLocationMarker == null) {
      MapState.Active.Browsing.Selecting.StartSelecting.Cleared
    } else {
      val locationName = localProperties.startingLocationName
      // Outdoor selection needs a location name. Without one, the marker state is reported as an
      // error rather than a selection.
      if (locationName != null) {
        MapState.Active.Browsing.Selecting.StartSelecting.StartLocationSelected(
          selectedLocationName = locationName,
          mapCoordinate = with(Coordinate) { startLocationMarker.coordinates.fromIndoorLocation() }
        )
      } else {
        MapState.Active.Browsing.Error(Exception("StartLocationMarker cannot be null"))
      }
    }
  }

  private suspend fun requireTrackingState(
    locationProviderType: LocationSourceConfig,
    coroutineScope: CoroutineScope
  ): ProvidedLocationState.ProvidedLocationTracking {
    // Reads the current status once. An idle manager is started and then awaited. A manager that
    // is already tracking is returned as is, without restarting.
    return when (val locationState = indoorLocationManager.locationEvents.value) {
      is ProvidedLocationState.IdleLocationState -> {
        // start tracking and wait until the state switches to tracking
        beginLocationTracking(locationProviderType, coroutineScope).getOrThrow()
        // Suspends until the first tracking state is emitted. There is no timeout here, so this
        // waits indefinitely if tracking never begins. A failed start throws before waiting.
        indoorLocationManager.locationEvents
          .filterIsInstance<ProvidedLocationState.ProvidedLocationTracking>()
          .first()
      }

      is ProvidedLocationState.ProvidedLocationTracking -> {
        locationState
      }
    }
  }

  /**
   * Each step runs only if the one before it succeeded. Any exception becomes a failed Result
   * instead of propagating.
   */
  private suspend fun beginLocationTracking(
    locationProviderType: LocationSourceConfig,
    coroutineScope: CoroutineScope
  ): Result<Unit> = runCatching {
    // Stops any earlier tracking first, so only one tracking job updates the map at a time.
    stopLocationTracking()
    indoorLocationManager.start(locationProviderType, coroutineScope)
  }.mapCatching {
    baseIndoorMapController.dispose()
    // The job lives in the caller's scope. It is cancelled only by stopLocationTracking or by that
    // scope ending.
    trackingJob = indoorLocationManager.locationEvents
      .onEach { trackingState ->
        if (trackingState != ProvidedLocationState.IdleLocationState &&
          trackingState is ProvidedLocationState.ProvidedLocationTracking
        ) {
          // A failed update is skipped, so later location updates still reach the map.
          baseIndoorMapController.updateLocation(trackingState.providedLocation)
        }
      }.launchIn(coroutineScope)
  }

  /**
   * The manager's stop result is returned. The map unload and job cancellation always happen
   * before it.
   */
  private fun stopLocationTracking(): Result<Unit> {
    baseIndoorMapController.unloadMap()
    trackingJob?.cancel()
    trackingJob = null
    return indoorLocationManager.stop()
  }

  /**
   * Polls the camera center every 10 ms for up to 5 seconds. Returns the first non-null
   * coordinate, or a failure naming the timeout if none arrives.
   */
  private suspend fun waitForUserLocationFromMapSdk(): Result<Coordinate> {
    val timeUnit = TimeUnit.SECONDS
    val timeout = 5L
    var maybeCoord: Coordinate? = null
    // 5 seconds, retry every 0.01 seconds
    val maxRetry = timeUnit.toMillis(timeout) / 10
    val retryInterval = 10L // 10 millisecond.
    var retry = 1L
    while (retry <= maxRetry) {
      // A failed getCameraCenter counts the same as no coordinate yet, so errors are retried until
      // the attempts run out.
      maybeCoord = baseIndoorMapController.getCameraCenter().getOrNull()
      if (maybeCoord != null) break
      delay(retryInterval)
      retry++
    }
    return when (maybeCoord) {
      null -> Result.failure(
        IllegalStateException("cannot get a user location from sdk in $timeout ${timeUnit.name}")
      )

      else -> Result.success(maybeCoord)
    }
  }

  private data class LocalEditStartLocationProperties(
    val startingLocationName: String? = null,
  )
}
