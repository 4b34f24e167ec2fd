/*
 * Gson request body that sends a list of visualization IDs under the capitalized key
 * VisualizationIds.
 */
package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

data class GetVisualizationMetadataRequestBody(
    @SerializedName(value = "VisualizationIds")
    val visualizationIds: List<String>
)
