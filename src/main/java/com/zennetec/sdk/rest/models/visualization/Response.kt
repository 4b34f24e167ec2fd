/*
 * Visualization response whose data is rows of string cells, with optional metadata and targets.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a Response can be built with no arguments.
 */
@Parcelize
data class Response(
    @SerializedName("data")
    val data: List<List<String>>? = null,
    @SerializedName("metadata")
    val metadata: BaseVisualizationDataMetadata? = null,
    @SerializedName("targets")
    val targets: List<Target>? = null,
): Parcelable
