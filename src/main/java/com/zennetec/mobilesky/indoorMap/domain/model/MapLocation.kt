/*
 * Domain forms of the places a map can show: building, floor, place, campus and a coordinate
 * marker. Each type has value equality over all of its fields. The companion's extension functions
 * convert between these types and the indoor-map MapItem types, and callers must import them to
 * use them. Only floors and campuses convert back to MapItem form. Turning a place into the domain
 * form fails when its title is null.
 */
package com.zennetec.mobilesky.indoorMap.domain.model

import app.indoormap.model.MapItem
import app.indoormap.model.MapMarker as MarkerItem
import app.privadex.Coordinate

/**
 * Domain models of map locations
 */
sealed class MapLocation {
    /**
     * Title and address may be null; equality and hash handle null in both.
     */
    class Building(
        val sysId: String,
        val title: String?,
        val address: String?
    ) : MapLocation() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Building) return false

            if (sysId != other.sysId) return false
            if (title != other.title) return false
            if (address != other.address) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sysId.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Building(sysId=$sysId, title=$title, address=$address)"
        }

    }

    /**
     * The floor number is a Float, and it is compared with compareTo in equals rather than with
     * ==.
     */
    class Floor(
        val id: String,
        val title: String,
        val shortTitle: String,
        val buildingId: String,
        val number: Float
    ) : MapLocation() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Floor) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (shortTitle != other.shortTitle) return false
            if (buildingId != other.buildingId) return false
            // Counts the numbers as equal only when compareTo returns 0.
            if (number.compareTo(other.number) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + shortTitle.hashCode()
            result = 31 * result + buildingId.hashCode()
            result = 31 * result + number.hashCode()
            return result
        }

        override fun toString(): String {
            return "Floor(id=$id, title=$title, shortTitle=$shortTitle, buildingId=$buildingId, number=$number)"
        }

    }

    class Place(
        val sysId: String,
        val title: String
    ) : MapLocation() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Place) return false

            if (sysId != other.sysId) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sysId.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "Place(sysId=$sysId, title=$title)"
        }

    }

    class Campus(
        val sysId: String,
        val title: String?
    ) : MapLocation() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Campus) return false

            if (sysId != other.sysId) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sysId.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Campus(sysId=$sysId, title=$title)"
        }

    }

    /**
     * Equality needs both the same uuid and the same coordinate, so one uuid at two coordinates
     * gives two distinct markers.
     */
    class Marker(val uuid: String, val coordinate: Coordinate) : MapLocation() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Marker) return false

            if (uuid != other.uuid) return false
            if (coordinate != other.coordinate) return false

            return true
        }

        override fun hashCode(): Int {
            var result = uuid.hashCode()
            result = 31 * result + coordinate.hashCode()
            return result
        }

        override fun toString(): String {
            return "Marker(uuid=$uuid, coordinate=$coordinate)"
        }

    }


    /**
     * Companion holding conversions between map items and these domain models; import its
     * extensions to use them.
     */
    companion object {
        /**
         * with(Coordinate) brings the Coordinate companion into scope, so its fromIndoorLocation
         * extension can be called on the item's coordinates.
         */
        fun MarkerItem.toMarker(): Marker {
            // The marker item's coordinates are converted through Coordinate.fromIndoorLocation.
            return Marker(uuid, with(Coordinate) { coordinates.fromIndoorLocation() })
        }

        /**
         * The item's sysId becomes the domain id; the other four values pass through by position.
         */
        fun MapItem.Floor.toFloor(): Floor {
            return Floor(
                sysId, title, shortTitle, buildingId, number
            )
        }

        /**
         * The arguments are positional in the order number then buildingId, the reverse of Floor's
         * own order. So toFloor followed by toFloorDto round-trips only if MapItem.Floor keeps
         * that order.
         */
        fun Floor.toFloorDto(): MapItem.Floor {
            return MapItem.Floor(
                id, title, shortTitle, number, buildingId
            )
        }

        fun MapItem.Building.toBuilding(): Building {
            return Building(
                sysId, title, address
            )
        }

        fun MapItem.Place.toPlace(): Place {
            // Place requires a title, so a null title aborts the conversion with an exception;
            // Building and Campus instead keep null titles.
            val placeTitle = title ?: throw IllegalArgumentException("Place title can't be null")
            return Place(sysId, placeTitle)
        }

        fun MapItem.Campus.toCampus(): Campus {
            return Campus(sysId, title)
        }

        /**
         * The inverse of toCampus: sysId and the possibly null title pass back unchanged.
         */
        fun Campus.toCampusDto(): MapItem.Campus {
            return MapItem.Campus(sysId, title)
        }

    }
}
