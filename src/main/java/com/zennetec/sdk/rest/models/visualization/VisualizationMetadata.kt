/*
 * Holds one visualization's metadata as a Parcelable model that Gson fills from the listed JSON
 * keys. The UNKNOWN default for type applies only to Kotlin callers that leave type out; the
 * secondary constructor passes null for it instead, along with an empty name and null properties.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class VisualizationMetadata(
    @SerializedName("name") val name: String,
    @SerializedName("vizId") val visualizationId: String,
    @SerializedName("type") val type: VisualizationType? = VisualizationType.UNKNOWN,
    @SerializedName("properties") val properties: VisualizationProperties?,
    @SerializedName("errorCode") val errorCode: String?
) : Parcelable {

    // Constructor for creating error empty metadata
    constructor(
        visualizationId: String,
        errorCode: String?
    ) : this("", visualizationId, null, null, errorCode)
}
