/*
 * Models a click on the indoor map as one of six sealed variants, each giving a coordinate and an
 * optional display name. The companion's ClickEvent.from extension turns each ClickEvent case into
 * its matching variant. It maps the event's domain object through the MapLocation converters and
 * its coordinates through fromIndoorLocation. Marker clicks take their coordinate from the marker,
 * not from the event. Tap, invalid and marker clicks hold a mutable name that starts as null.
 */
package map.click

import app.privadex.Coordinate
import app.privadex.Coordinate.Companion.fromIndoorLocation
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation.Companion.toBuilding
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation.Companion.toCampus
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation.Companion.toMarker
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation.Companion.toPlace
import map.state.ClickEvent

public sealed class MapClick {

    public abstract val name: String?

    public abstract val coordinate: Coordinate

    /**
     * name is declared in the body, not the constructor, so it plays no part in this data class's
     * equals, hashCode or copy.
     */
    public data class TapClick(public override val coordinate: Coordinate) : MapClick() {
        public override var name: String? = null

        public override fun toString(): String {
            return "MapClick(coordinate=$coordinate)"
        }
    }

    public data class PlaceClick(
        public val place: MapLocation.Place,
        public override val coordinate: Coordinate
    ) : MapClick() {
        public override val name: String?
            get() {
                return place.title
            }

        public override fun toString(): String {
            return "PlaceClick(place=$place, coordinate=$coordinate)"
        }
    }

    public data class BuildingClick(
        public val building: MapLocation.Building,
        public override val coordinate: Coordinate
    ) : MapClick() {
        public override val name: String?
            get() {
                // Falls back from title to address to sysId, so the name is null only when all
                // three are null.
                return building.title ?: building.address ?: building.sysId
            }

        public override fun toString(): String {
            return "BuildingClick(building=$building, coordinate=$coordinate)"
        }
    }

    public data class CampusClick(
        public val campus: MapLocation.Campus,
        public override val coordinate: Coordinate
    ) : MapClick() {
        public override val name: String?
            get() {
                // Uses title, else sysId; no address fallback here.
                return campus.title ?: campus.sysId
            }

        public override fun toString(): String {
            return "CampusClick(campus=$campus, coordinate=$coordinate)"
        }
    }

    /**
     * Built from ClickEvent.DisabledAreaClick by the factory below.
     */
    public data class InvalidClick(public override val coordinate: Coordinate) : MapClick() {
        public override var name: String? = null

        public override fun toString(): String {
            return "InvalidClick(coordinate=$coordinate)"
        }
    }

    /**
     * Equality depends only on marker; the coordinate is read from the marker on each access.
     */
    public data class MarkerClick(public val marker: MapLocation.Marker) : MapClick() {
        public override var name: String? = null

        public override val coordinate: Coordinate
            get() {
                return marker.coordinate
            }

        public override fun toString(): String {
            return "MarkerClick(marker=$marker)"
        }
    }

    public companion object ClickFactory {

        /**
         * The when has no else branch, so each ClickEvent case needs its own branch here.
         */
        public fun ClickEvent.from(): MapClick {
            return when (this) {
                is ClickEvent.BuildingClick -> BuildingClick(
                    building = building.toBuilding(),
                    coordinate = coordinates.fromIndoorLocation(),
                )

                is ClickEvent.CampusClick -> CampusClick(
                    campus = campus.toCampus(),
                    coordinate = coordinates.fromIndoorLocation(),
                )

                is ClickEvent.MarkerClick -> MarkerClick(
                    marker = mapMarker.toMarker(),
                )

                is ClickEvent.PlaceClick -> PlaceClick(
                    place = place.toPlace(),
                    coordinate = coordinates.fromIndoorLocation(),
                )

                is ClickEvent.MapClick -> TapClick(
                    coordinate = coordinates.fromIndoorLocation(),
                )

                is ClickEvent.DisabledAreaClick -> InvalidClick(
                    coordinate = coordinates.fromIndoorLocation(),
                )
            }
        }
    }
}
