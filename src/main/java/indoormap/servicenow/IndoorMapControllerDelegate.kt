package indoormap.servicenow

import android.graphics.Bitmap
import app.indoormap.api.IndoorMapFailure
import app.indoormap.model.MapCamera
import app.privadex.NavigationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import map.state.BuildingState
import map.state.CampusState
import map.state.FloorState
import ui.map.unitSuccess

internal class IndoorMapControllerDelegate(
    private val sdkMapController: MapController
) : MapDelegate, InternalMapDelegate {

    private val state = MutableStateFlow<MapContent>(NotReady)

    private fun observeDirectionStateNavigationUpdates(): Flow<NavigationData?> =
        DirectionUpdatesFlow(sdkMapController.navigationUpdates.navigationUpdateFlow)

    private fun observeFloorStateChanges(): Flow<Floor?> =
        FloorStateMapFlow(FloorStateFilterFlow(sdkMapController.floorStateChanges))

    override suspend fun addImage(images: Array<Pair<Bitmap, String>>): Result<Unit> {
        // Images are added in array order, and the result is always success. An empty array adds
        // nothing.
        images.forEach { sdkMapController.addImage(it.first, it.second) }
        return Result.unitSuccess()
    }

    override suspend fun focusOnPlaceWithPadding(
        camera: MapCamera,
        padding: List<Double>
    ) {
        // The given padding replaces any padding already on the camera.
        sdkMapController.moveCamera(
            mapCamera = camera.copy(padding = padding)
        )
    }

    private fun getCurrentBuilding(state: MapContent)
            : Result<Building> =
        (state as? Indoor)?.currentBuilding?.let {
            Result.success(it.toBuilding())
        } ?: Result.failure(IndoorMapFailure.NoDataFailure)

    private fun MutableReadyState.handleBuildingStateChange(
        buildingState: BuildingState) =
        when (buildingState) {
            is BuildingState.Loading -> setCurrentBuilding(buildingState.building)
            is BuildingState.Enter -> setCurrentBuilding(buildingState.building)
            else -> setCurrentBuilding(null)
        }

    private fun MutableReadyState.handleFloorListChange(
        change: FloorState.FloorList) {
        // The list is replaced as a whole, so floors left out of the change are removed.
        floors.clear()
        floors.addAll(change.floors.toList())
    }

    private fun MutableReadyState.handleCampusStateChange(
        state: CampusState)  =
        when (state) {
            is CampusState.Loading -> setCurrentCampus(state.campus)
            is CampusState.Enter -> setCurrentCampus(state.campus)
            is CampusState.Exit -> setCurrentCampus(null)
            is CampusState.Error -> Unit
        }

    // Turns SDK navigation updates into navigation data for the current map state.
    private inner class DirectionUpdatesCollector(private val collector: FlowCollector<NavigationData?>)
        : FlowCollector<NavigationUpdate> {
        override suspend fun emit(value: NavigationUpdate) {
            // Reads the map state fresh for each update, so a switch between Indoor and Outdoor
            // applies from the next update on.
            val state = state.value
            // Emits null, rather than skipping the update, when the map is neither Indoor nor
            // Outdoor or when NavigationData.create fails, so collectors see every SDK update.
            val result = when (state) {
                is Indoor -> {
                    val floor = value.navigationInfo.building?.zone?.toFloor()
                    val building = value.navigationInfo.building?.floor?.toBuilding()
                    NavigationData.create(value.navigationInfo, building, floor)
                }
                is Outdoor -> NavigationData.create(value.navigationInfo, null, null)
                else -> null
            }?.getOrNull()
            collector.emit(result)
        }
    }

    private inner class DirectionUpdatesFlow(private val upstream: Flow<NavigationUpdate>) : Flow<NavigationData?> {
        override suspend fun collect(collector: FlowCollector<NavigationData?>) {
            // Each collect wraps the upstream anew, so every collector gets its own independent
            // collection of the SDK flow.
            upstream.collect(DirectionUpdatesCollector(collector))
        }
    }

    private inner class FloorStateFilterFlow(private val upstream: Flow<FloorState>) : Flow<FloorState.Change> {
        override suspend fun collect(collector: FlowCollector<FloorState.Change>) {
            upstream.collect(FloorStateFilterCollector(collector))
        }
    }

    private inner class FloorStateFilterCollector(private val collector: FlowCollector<FloorState.Change>)
        : FlowCollector<FloorState> {
        override suspend fun emit(value: FloorState) {
            // Non-Change floor states are dropped here, so FloorStateMapCollector only ever
            // receives FloorState.Change.
            if (value is FloorState.Change) {
                collector.emit(value)
            }
        }
    }

    private inner class FloorStateMapFlow(private val upstream: Flow<FloorState.Change>) : Flow<Floor?> {
        override suspend fun collect(collector: FlowCollector<Floor?>) {
            upstream.collect(FloorStateMapCollector(collector))
        }
    }

    private inner class FloorStateMapCollector(private val collector: FlowCollector<Floor?>)
        : FlowCollector<FloorState.Change> {
        override suspend fun emit(value: FloorState.Change) {
            // A change with no floor is passed on as null, not filtered out.
            collector.emit(value.floor?.toFloor())
        }
    }
}
