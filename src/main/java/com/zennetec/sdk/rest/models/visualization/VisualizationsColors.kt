/*
 * Holds the fixed, default and resolved color groups; resolved colors sit under two levels of
 * string keys, and any group may be null.
 */
package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

data class VisualizationsColors(
    @SerializedName("FixedColors") val fixedColors: List<FixedColor>?,
    @SerializedName("ResolvedColors") val resolvedColors: Map<String, Map<String, ResolvedColor>>?,
    @SerializedName("DefaultColors") val defaultColors: List<DefaultColor>?
)
