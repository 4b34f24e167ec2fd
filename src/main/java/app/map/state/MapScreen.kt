/*
 * Sealed set of map screen states that sit under MapState.Unavailable, so every screen state here
 * is also an unavailable MapState. Standby and the two Placeholder objects carry no data. Indoor
 * and Outdoor share markers and the current campus through MapContent and convert into each other.
 * Moving from indoor to outdoor drops the building and floor data, so a round trip comes back with
 * none chosen.
 */
package app.map.state

import app.indoormap.model.MapMarker as Marker
import app.indoormap.model.MapItem
import app.privadex.StartLocationType

sealed class MapScreen : MapState.Unavailable() {
    object Standby : MapScreen()
    sealed class MapContent : MapScreen() {
        /**
         * Keyed by StartLocationType, so there is at most one marker per type.
         */
        abstract val markers: Map<StartLocationType, Marker>
        abstract val currentCampus: MapItem.Campus?

        data class Indoor(
            val selectedPlaces: List<MapItem.Place>,
            override val markers: Map<StartLocationType, Marker>,
            override val currentCampus: MapItem.Campus?,
            val currentBuilding: MapItem.Building?,
            val floors: List<MapItem.Floor>,
            val floor: MapItem.Floor?,
        ) : MapContent() {
            // Building, floors and floor are not carried over, so calling toIndoor on the result
            // gives null and empty values, not the earlier choice.
            fun toOutdoor() = Outdoor(currentCampus, selectedPlaces, markers)
        }

        data class Outdoor(
            override val currentCampus: MapItem.Campus?,
            val selectedPlaces: List<MapItem.Place>,
            override val markers: Map<StartLocationType, Marker>,
        ) : MapContent() {
            // Switching to indoor starts with no building and no floors chosen
            fun toIndoor() =
                Indoor(
                    selectedPlaces = selectedPlaces,
                    markers = markers,
                    currentCampus = currentCampus,
                    currentBuilding = null,
                    floors = emptyList(),
                    floor = null,
                )
        }
    }

    /**
     * Both placeholder states are objects, so equality checks compare the single instance.
     */
    sealed class Placeholder : MapScreen() {
        object Shown : Placeholder()

        object Hidden : Placeholder()
    }
}
