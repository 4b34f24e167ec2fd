/*
 * Domain model of the map hierarchy of campus, place, building and floor, each converted from its
 * data-layer entity. Because the class is sealed, a when over MapItem can cover all four kinds
 * without an else branch. Each subclass has a named companion that gives an extension from() on
 * the entity plus a plain fromEntity wrapper. Floor can also convert back to its entity. Code
 * outside a companion must bring it into scope, as MapDirectionStep does with with(MapItem.Floor),
 * before it can call the extension form.
 */
package app.indoormap.model

import com.zennetec.indoormap.data.model.MapBuildingEntity
import com.zennetec.indoormap.data.model.MapCampusEntity
import com.zennetec.indoormap.data.model.MapFloorEntity
import com.zennetec.indoormap.data.model.MapPlaceEntity

sealed class MapItem {
    data class Campus(val sysId: String, val title: String?) : MapItem() {
        companion object CampusFactory {
            fun MapCampusEntity.from() = Campus(sysId, title)
            /**
             * fromEntity calls the extension for callers that have not brought the companion into
             * scope, and it can be passed as a function reference.
             */
            fun fromEntity(entity: MapCampusEntity) = entity.from()
        }
    }

    data class Place(val sysId: String, val title: String?) : MapItem(), Location2 {
        companion object PlaceFactory {
            fun MapPlaceEntity.from() = Place(sysId, title)
            fun fromEntity(entity: MapPlaceEntity) = entity.from()
        }
    }

    data class Building(val sysId: String, val title: String?, val address: String?) : MapItem() {
        companion object BuildingFactory {
            fun MapBuildingEntity.from() = Building(sysId, title, address)
            fun fromEntity(entity: MapBuildingEntity) = entity.from()
        }
    }

    data class Floor(
        val sysId: String,
        val title: String,
        val shortTitle: String,
        val number: Float,
        val buildingId: String
    ) : MapItem() {
        companion object FloorFactory {
            fun MapFloorEntity.from() =
                Floor(sysId, title, shortTitle, number, buildingId)
            fun fromEntity(entity: MapFloorEntity) = entity.from()

            /**
             * Inverse of from(): converting an entity and back yields an equal Floor, since the
             * same five fields pass through unchanged.
             */
            fun Floor.toEntity() =
                MapFloorEntity(sysId, title, shortTitle, number, buildingId)
        }
    }
}
