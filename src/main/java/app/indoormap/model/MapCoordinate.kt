package app.indoormap.model

import com.zennetec.indoormap.data.model.CoordinateEntity
import app.indoormap.model.MapItem.Floor

data class MapCoordinate(
    val latitude: Double,
    val longitude: Double,
    val floor: Floor?,
): Location2{
    companion object MapCoordinateFactory {
        /**
         * Helper to convert the DTO entity to this clean model
         */
        fun fromEntity(entity: CoordinateEntity): MapCoordinate {
            // Latitude and longitude are copied as given, with no range check; the floor is null
            // when the entity has no floor.
            return MapCoordinate(
                latitude = entity.latitude,
                longitude = entity.longitude,

                // Nested mapping: Use Floor's own factory
                floor = entity.floor?.let { Floor.fromEntity(it) }
            )
        }
    }
}
