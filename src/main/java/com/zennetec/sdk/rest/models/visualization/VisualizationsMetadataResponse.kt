package com.zennetec.sdk.rest.models.visualization

import w8.c

/**
 * Each visualization is keyed by a string. The colors block may be absent.
 */
data class VisualizationsMetadataResponse(
    @c("Visualizations") val visualizations: Map<String, VisualizationMetadata>,
    @c("VisualizationsColors") val visualizationColors: VisualizationsColors?
)
