package app.indoormap.model

import com.zennetec.indoormap.data.model.CameraEntity

/**
 * Represents the position and orientation of the map viewport.
 * All properties are optional.
 */
data class MapCamera(
    /**
     * The geographic [MapCoordinate] (latitude/longitude) at the center of the map.
     */
    val center: MapCoordinate? = null,

    /**
     * The rotation of the map.
     */
    var bearing: Double? = null,

    /**
     * The angle of the camera perspective relative to the ground.
     */
    var pitch: Double? = null,

    /**
     * The magnification level of the map. Higher values represent a closer view.
     */
    var zoom: Double? = null,

    /**
     * The inset padding from the edges of the map.
     */
    var padding: List<Double>? = null,
) {
    /**
     * bearing, pitch, zoom and padding are var, so a camera built here can be changed after
     * creation, while center stays fixed.
     */
    companion object MapCameraFactory {
        /**
         * Converts a [CameraEntity] into a [MapCamera].
         * Safely handles the case where the [CameraEntity.center] is null.
         */
        fun fromEntity(entity: CameraEntity): MapCamera {
            // Every field stays nullable, so a missing value in the entity becomes null here
            // rather than a default such as zoom zero.
            return MapCamera(
                // Defensive check for the central anchor
                center = entity.center?.let { MapCoordinate.fromEntity(it) },

                // Direct mapping for nullable navigation parameters
                bearing = entity.bearing,
                pitch = entity.pitch,
                zoom = entity.zoom,
                padding = entity.padding,
            )
        }
    }
}
