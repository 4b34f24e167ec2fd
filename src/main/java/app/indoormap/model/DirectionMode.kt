/*
 * Converts a DirectionModeEntity field for field into a DirectionMode, which describes a travel
 * option by id, title, average speed and optional image.
 */
package app.indoormap.model

import com.zennetec.indoormap.data.model.DirectionModeEntity

data class DirectionMode(
    val sysId: String,

    val title: String,

    val averageSpeed: Float,

    val image: String?,
) {
    companion object DirectionModeFactory {
        /**
         * Helper to convert the DTO entity to this clean model
         */
        fun fromEntity(entity: DirectionModeEntity): DirectionMode {
            // No validation or defaulting happens here, and a null image stays null.
            return DirectionMode(
                sysId = entity.sysId,
                title = entity.title,
                averageSpeed = entity.averageSpeed,
                image = entity.image,
            )
        }
    }
}
