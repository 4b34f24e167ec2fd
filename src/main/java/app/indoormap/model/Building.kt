/*
 * Holds a building's identifier, its floors and an optional default floor. The BuildingFactory
 * companion builds it from a BuildingEntity by handing each part to the BuildingId and Floor
 * factories.
 */
package app.indoormap.model

import com.zennetec.indoormap.data.model.BuildingEntity
import app.indoormap.model.MapItem.Building as BuildingId
import app.indoormap.model.MapItem.Floor

data class Building(
    val building: BuildingId,

    val floors: List<Floor>,

    val defaultFloor: Floor?,
) {
    companion object BuildingFactory {
        /**
         * Helper to convert the DTO entity to this clean model
         */
        fun fromEntity(entity: BuildingEntity): Building {
            // Floors keep the entity's list order, and a null default floor in the entity stays
            // null.
            return Building(
                building = BuildingId.fromEntity(entity.building),
                floors = entity.floors.map { Floor.fromEntity(it) },
                defaultFloor = entity.defaultFloor?.let { Floor.fromEntity(it) }
            )
        }
    }
}
