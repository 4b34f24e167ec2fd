package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName as c

/**
 * Every list may be null. resolvedColors needs two string keys to reach a color.
 */
data class VisualizationsColors(
    @c("FixedColors") val fixedColors: List<FixedColor>?,
    @c("ResolvedColors") val resolvedColors: Map<String, Map<String, ResolvedColor>>?,
    @c("DefaultColors") val defaultColors: List<DefaultColor>?
)
