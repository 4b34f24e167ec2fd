/*
 * Gson-mapped, Parcelable series descriptor with optional label, id and type strings.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * None of the fields has a default, so each must be passed, even as null.
 */
@Parcelize
data class Series(
    @SerializedName("label")
    val label: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: String?,
): Parcelable
