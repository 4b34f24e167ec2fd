// Stand-in for the indoor-map web SDK's commands (com.dalrorix.sdk): events the app sends to the map page; the page
// answers each under the same name and message id.
package com.dalrorix.sdk.web

enum class BaseEvent(override val eventName: String) : MPIEvent {
    SHOW_VENUE("showVenue"),
    LOAD_VENUE("loadVenue"),
    ENABLE_BLUE_DOT("enableBlueDot"),
    DISABLE_BLUE_DOT("disableBlueDot"),
    SET_BACKGROUND_COLOR("setBackgroundColor"),
    SET_MAP("setMap"),
    ADD_INTERACTIVE_POLYGON("addInteractivePolygon"),
    LABEL_POLYGON("labelPolygon"),
    SET_POLYGON_COLOR("setPolygonColor"),
    CLEAR_POLYGON_COLOR("clearPolygonColor"),
    CLEAR_ALL_POLYGON_COLORS("clearAllPolygonColors"),
    GET_DIRECTIONS("getDirections"),
    DRAW_PATH("drawPath"),
    CLEAR_JOURNEY("clearJourney"),
    DRAW_JOURNEY("drawJourney"),
    REMOVE_ALL_PATHS("removeAllPaths"),
    REMOVE_ALL_LABELS("removeAllLabels"),
    CREATE_MARKER("createMarker"),
    REMOVE_MARKER("removeMarker"),
    FOCUS_ON("focusOn"),
    OVERRIDE_LOCATION("overrideLocation"),
    GET_NEAREST_NODE_BY_SCREEN_COORDINATES("getNearestNodeByScreenCoordinates"),
    SET_BLUE_DOT_STATE("setBlueDotState"),
}
