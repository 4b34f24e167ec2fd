/*
 * Top-level response that maps string keys to each visualization's metadata, with an optional
 * shared color block.
 */
package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

data class VisualizationsMetadataResponse(
    @SerializedName("Visualizations") val visualizations: Map<String, VisualizationMetadata>,
    @SerializedName("VisualizationsColors") val visualizationColors: VisualizationsColors?
)
