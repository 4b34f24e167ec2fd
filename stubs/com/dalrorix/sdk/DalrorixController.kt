// Stand-in for the indoor-map web SDK's bridge controller (com.dalrorix.sdk): sends commands to the map page, pairs
// replies with their callbacks by message id, and hands page events to the MPIMapView listener on the main thread.
package com.dalrorix.sdk

import com.dalrorix.sdk.models.MPIData
import com.dalrorix.sdk.web.BridgeEvent
import com.dalrorix.sdk.web.MPIEvent
import com.dalrorix.sdk.web.MPIPayload
import com.dalrorix.sdk.web.MPIWebData
import com.dalrorix.sdk.web.MPIWebViewMessage
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject

class DalrorixController(private val mapView: MPIMapView) {
    private val callbacks = ConcurrentHashMap<String, (String?, String?) -> Unit>()
    private val json = Json { ignoreUnknownKeys = true }

    fun sendEvent(event: MPIEvent, payload: MPIPayload = MPIPayload(), callback: ((String?, String?) -> Unit)? = null) {
        val msgID = UUID.randomUUID().toString()
        if (callback != null) {
            callbacks[msgID] = callback
        }
        val message = json.encodeToString(payload.copy(msgID = msgID))
        val script = "window.handleAndroidEvent(" + JSONObject.quote(event.eventName) + ", " + JSONObject.quote(message) + ")"
        mapView.post { mapView.evaluateJavascript(script, null) }
    }

    fun onMessageReceived(message: MPIWebViewMessage) {
        mapView.post { dispatch(message) }
    }

    private fun dispatch(message: MPIWebViewMessage) {
        val payload = message.payload
        val data = payload.data ?: ""
        val listener = mapView.listener
        when (message.event) {
            BridgeEvent.DATA_LOADED -> json.safeDecodeFromString<MPIWebData.DataLoaded>(data)?.let {
                mapView.venueData = it.venueData
                listener?.onDataLoaded(it.venueData)
            }
            BridgeEvent.FIRST_MAP_LOADED -> listener?.onFirstMapLoaded()
            BridgeEvent.MAP_CHANGED -> json.safeDecodeFromString<MPIWebData.SetMap>(data)?.let {
                val map = mapView.venueData?.mapMap?.get(it.mapId) ?: return
                mapView.currentMap = map
                listener?.onMapChanged(map)
            }
            BridgeEvent.POLYGON_CLICKED -> json.safeDecodeFromString<MPIWebData.PolygonClicked>(data)?.let {
                val polygon = mapView.venueData?.polygonMap?.get(it.polygonId)
                if (polygon != null) listener?.onPolygonClicked(polygon) else listener?.onNothingClicked()
            }
            BridgeEvent.NOTHING_CLICKED -> listener?.onNothingClicked()
            BridgeEvent.STATE_CHANGED -> json.safeDecodeFromString<MPIWebData.StateChanged>(data)?.let {
                listener?.onStateChanged(it.state)
            }
            BridgeEvent.BLUE_DOT_STATE_CHANGE -> json.safeDecodeFromString<MPIWebData.OnBlueDotStateChange>(data)?.let {
                listener?.onBlueDotStateChange(it.stateChange)
            }
            BridgeEvent.BLUE_DOT_POSITION_UPDATE -> json.safeDecodeFromString<MPIWebData.OnBlueDotPositionUpdate>(data)?.let {
                listener?.onBlueDotPositionUpdate(it.update)
            }
            BridgeEvent.BLUE_DOT_UPDATED -> json.safeDecodeFromString<MPIWebData.OnBlueDotUpdate>(data)?.let {
                listener?.onBlueDotUpdated(it.update)
            }
            // A reply to a command: the page answers under the command's name and message id.
            else -> payload.msgID?.let { callbacks.remove(it) }?.invoke(payload.data, payload.error)
        }
    }
}
