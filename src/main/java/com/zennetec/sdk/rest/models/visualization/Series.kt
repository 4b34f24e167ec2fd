package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c

/**
 * All three fields are nullable strings with no defaults.
 */
@Parcelize
data class Series(
    @c("label")
    val label: String?,
    @c("id")
    val id: String?,
    @c("type")
    val type: String?,
): Parcelable
