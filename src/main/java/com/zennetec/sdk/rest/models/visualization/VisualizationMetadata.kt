package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c

/**
 * The type defaults to UNKNOWN only through the primary constructor. The error constructor passes
 * null, so callers must handle a null type too.
 */
@Parcelize
data class VisualizationMetadata(
    @c("name") val name: String,
    @c("vizId") val visualizationId: String,
    @c("type") val type: VisualizationType? = VisualizationType.UNKNOWN,
    @c("properties") val properties: VisualizationProperties?,
    @c("errorCode") val errorCode: String?
) : Parcelable {

    // Constructor for creating error empty metadata
    constructor(
        visualizationId: String,
        errorCode: String?
    ) : this("", visualizationId, null, null, errorCode)
}
