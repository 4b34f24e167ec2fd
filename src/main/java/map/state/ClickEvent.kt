/*
 * Sealed click events, each carrying the clicked coordinates plus the campus and building it fell
 * within, either of which may be null.
 */
package map.state

import app.indoormap.model.MapCoordinate
import app.indoormap.model.MapItem
import app.indoormap.model.MapMarker as Marker

sealed class ClickEvent {
    /**
     * Abstract so every subclass must supply coordinates, letting callers read them without first
     * matching the subtype.
     */
    abstract val coordinates: MapCoordinate

    /**
     * inCampus and inBuilding are private constructor properties here and below: unreadable from
     * outside, yet still part of equals, hashCode, toString and copy.
     */
    data class MapClick(
        override val coordinates: MapCoordinate,
        private val inCampus: MapItem.Campus?,
        private val inBuilding: MapItem.Building?,
    ) : ClickEvent()

    /**
     * Adds the clicked marker; CampusClick, BuildingClick and PlaceClick likewise add their
     * clicked item as a public property.
     */
    data class MarkerClick(
        val mapMarker: Marker,
        override val coordinates: MapCoordinate,
        private val inCampus: MapItem.Campus?,
        private val inBuilding: MapItem.Building?,
    ) : ClickEvent()

    data class CampusClick(
        val campus: MapItem.Campus,
        override val coordinates: MapCoordinate,
        private val inCampus: MapItem.Campus?,
        private val inBuilding: MapItem.Building?,
    ) : ClickEvent()

    data class BuildingClick(
        val building: MapItem.Building,
        override val coordinates: MapCoordinate,
        private val inCampus: MapItem.Campus?,
        private val inBuilding: MapItem.Building?,
    ) : ClickEvent()

    data class PlaceClick(
        val place: MapItem.Place,
        override val coordinates: MapCoordinate,
        private val inCampus: MapItem.Campus?,
        private val inBuilding: MapItem.Building?,
    ) : ClickEvent()

    /**
     * Like MapClick, carries no clicked item, only where the click landed.
     */
    data class DisabledAreaClick(
        override val coordinates: MapCoordinate,
        private val inCampus: MapItem.Campus?,
        private val inBuilding: MapItem.Building?,
    ) : ClickEvent()
}
