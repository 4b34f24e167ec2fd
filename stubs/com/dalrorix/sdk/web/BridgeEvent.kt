// Stand-in for the indoor-map web SDK's page events (com.dalrorix.sdk): what the map page reports on its own.
package com.dalrorix.sdk.web

enum class BridgeEvent(override val eventName: String) : MPIEvent {
    DATA_LOADED("dataLoaded"),
    FIRST_MAP_LOADED("firstMapLoaded"),
    MAP_CHANGED("mapChanged"),
    POLYGON_CLICKED("polygonClicked"),
    NOTHING_CLICKED("nothingClicked"),
    STATE_CHANGED("stateChanged"),
    BLUE_DOT_STATE_CHANGE("blueDotStateChange"),
    BLUE_DOT_POSITION_UPDATE("blueDotPositionUpdate"),
    BLUE_DOT_UPDATED("blueDotUpdated"),
}
