package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c

@Parcelize
data class ResolvedColor(
    @c("colors")
    val colors: List<String>,
    @c("rules")
    val rules: List<ResolvedColorRule>,
): Parcelable
