// Stand-in for the indoor-map web SDK's blue-dot manager (com.dalrorix.sdk): sets the follow state and turns the dot off.
package com.dalrorix.sdk.managers

import com.dalrorix.sdk.MPIMapView
import com.dalrorix.sdk.models.MPIState
import com.dalrorix.sdk.web.BaseEvent
import com.dalrorix.sdk.web.MPIPayload
import com.dalrorix.sdk.web.MPIWebData
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class MPIBlueDotManager(private val mapView: MPIMapView) {
    var state: MPIState? = null
        private set

    fun setState(state: MPIState) {
        this.state = state
        mapView.miController.sendEvent(BaseEvent.SET_BLUE_DOT_STATE, MPIPayload(Json.encodeToString(MPIWebData.StateChanged(state))))
    }

    fun disable() {
        mapView.disableBlueDot()
    }
}
