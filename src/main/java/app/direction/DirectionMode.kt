/*
 * Mirrors the indoor-map model's direction mode, with companion extensions that copy the same four
 * values in both directions; only the image field changes name between the two types.
 */
package app.direction

import app.indoormap.model.DirectionMode as DirectionModeData

data class DirectionMode(
    val sysId: String,
    val title: String,
    val averageSpeed: Float,
    val imageRes: String?
) {
    companion object {
        fun DirectionModeData.fromDomain(): DirectionMode = DirectionMode(
            sysId = sysId,
            title = title,
            averageSpeed = averageSpeed,
            imageRes = image
        )

        fun DirectionMode.toDomain(): DirectionModeData = DirectionModeData(
            sysId = sysId,
            title = title,
            averageSpeed = averageSpeed,
            image = imageRes
        )
    }
}
