package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c

/**
 * Every field defaults to null, so any missing key still constructs a Response.
 */
@Parcelize
data class Response(
    @c("data")
    val data: List<List<String>>? = null,
    @c("metadata")
    val metadata: BaseVisualizationDataMetadata? = null,
    @c("targets")
    val targets: List<Target>? = null,
): Parcelable
