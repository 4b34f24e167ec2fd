package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName as c

/**
 * Each visualization is keyed by a string. The colors block may be absent.
 */
data class VisualizationsMetadataResponse(
    @c("Visualizations") val visualizations: Map<String, VisualizationMetadata>,
    @c("VisualizationsColors") val visualizationColors: VisualizationsColors?
)
