/*
 * Gson maps the JSON key "object" onto oneObject, alongside the camera entry.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

data class GetMapObjectResponse(
    @SerializedName("object") val `oneObject`: MapObjectEntity,
    @SerializedName("camera") val camera: CameraEntity
)
