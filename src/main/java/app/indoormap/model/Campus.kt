/*
 * Assembles the campus-level model from a CampusEntity. Direction modes, layers and buildings are
 * converted through their own factories. The feature collection and icon entities are passed
 * through unchanged, so the campus and buildings become one nested model.
 */
package app.indoormap.model

import com.mapbox.geojson.FeatureCollection
import com.zennetec.indoormap.data.model.CampusEntity
import com.zennetec.indoormap.data.model.IconEntity

data class Campus(
    val campus: MapItem.Campus,

    val directionModes: List<DirectionMode>,

    val featureCollection: FeatureCollection,

    val icons: List<IconEntity>,

    val layers: List<Layer2>,

    val buildings: List<Building>,
) {
    companion object CampusFactory {
        /**
         * Helper to convert the DTO entity to this clean model
         */
        fun fromEntity(entity: CampusEntity): Campus {
            // Every converted list keeps the entity's order. The featureCollection and icons
            // fields hold the same object references as the entity rather than new copies.
            return Campus(
                campus = MapItem.Campus.fromEntity(entity.campus),
                directionModes = entity.directionModes.map {
                    DirectionMode.fromEntity(it)
                },
                featureCollection = entity.featureCollection,
                icons = entity.icons,
                layers = entity.layers.map { it.toDomainModel() },
                buildings = entity.buildings.map { Building.fromEntity(it) },
            )
        }
    }
}
