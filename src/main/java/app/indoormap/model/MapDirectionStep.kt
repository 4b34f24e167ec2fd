/*
 * Holds one step of route directions: its messages, image, floor, path and distance. The
 * companion's extension turns a data-layer DirectionStepEntity into this model, copying plain
 * fields and converting the nested floor and path.
 */
package app.indoormap.model

import com.zennetec.indoormap.data.model.DirectionStepEntity

data class MapDirectionStep(
    val message: String,
    val shortMessage: String?,
    val image: String,
    val floor: MapItem.Floor?,
    val path: List<MapCoordinate>?,
    val distanceFormat: String?,
    var distance: Double?,
    val unit: String?,
    val nextFloor: String?
) {
   companion object DirectionStepFactory {
       fun DirectionStepEntity.from(): MapDirectionStep{
           // with(MapItem.Floor) brings the Floor companion's from() extension into scope so the
           // entity's floor can be converted; a null floor or null path stays null rather than
           // failing.
           return MapDirectionStep(
               message,
               shortMessage,
               image,
               with(MapItem.Floor){floor?.from()},
               path?.map { MapCoordinate.fromEntity(it) },
               distanceFormat,
               distance,
               unit,
               nextFloor
           )
       }
   }
}
