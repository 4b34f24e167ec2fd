/*
 * Receives map view callbacks from the map SDK and forwards some of them to a CustomMapViewModel,
 * which it holds for its whole lifetime. Blue dot, state and empty-click callbacks are ignored.
 * Data loading, first map load, map changes and polygon taps are logged and turned into view model
 * calls.
 */
package app.zalbebex

import com.dalrorix.sdk.listeners.MPIMapViewListener
import com.dalrorix.sdk.models.MPIBlueDot
import com.dalrorix.sdk.models.MPIBlueDotPositionUpdate
import com.dalrorix.sdk.models.MPIBlueDotStateChange
import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import com.dalrorix.sdk.models.MPIState
import logging.AppLogger

class MapEventListener(private val parameterCustomMapViewModel: CustomMapViewModel) : MPIMapViewListener {

    override fun onBlueDotPositionUpdate(update: MPIBlueDotPositionUpdate) {}

    override fun onBlueDotStateChange(stateChange: MPIBlueDotStateChange) {}

    override fun onBlueDotUpdated(blueDot: MPIBlueDot) {}

    override fun onDataLoaded(data: MPIData) {
        AppLogger.log("onDataLoaded")
        // Once venue data arrives, this reapplies the view model's current highlighted and
        // selected items to the map; each step is skipped while its value is null.
        parameterCustomMapViewModel.carouselItems.value?.let {
            parameterCustomMapViewModel.highlightItems(it)
        }
        parameterCustomMapViewModel.selectedItems.value?.let {
            parameterCustomMapViewModel.selectItems(it)
        }
    }

    override fun onFirstMapLoaded() {
        AppLogger.log("onMapFirstLoaded")
        parameterCustomMapViewModel.setStatusSuccess()
    }

    override fun onMapChanged(map: MPIMap) {
        AppLogger.log("onMapChanged")
        parameterCustomMapViewModel.setSelectedFloorName(map.name)
    }

    override fun onNothingClicked() {}

    /**
     * The tapped polygon goes unchanged to the view model's scrollToPolygon.
     */
    override fun onPolygonClicked(polygon: MPINavigatable.MPIPolygon) {
        AppLogger.log("onPolygonClicked, $polygon")
        parameterCustomMapViewModel.scrollToPolygon(polygon)
    }

    override fun onStateChanged(state: MPIState) {}
}
