package app.indoormap.state2

import app.resids.MapController

/**
 * Which map backend, if any, is available. Callers branch on the concrete subtype.
 */
sealed class MapProvider {

    /**
     * Reported when no map backend is available.
     */
    class Unavailable constructor() : MapProvider()

    data class Sdk(val mapController: MapController)
        : MapProvider() {

        /**
         * Custom string form that labels the controller rather than using the data class default.
         */
        override fun toString(): String = "ServiceNow(mapController=$mapController)"
    }
}
