/*
 * Gson-mapped, Parcelable model pairing a list of color strings with a list of color rules.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ResolvedColor(
    @SerializedName("colors")
    val colors: List<String>,
    @SerializedName("rules")
    val rules: List<ResolvedColorRule>,
): Parcelable
