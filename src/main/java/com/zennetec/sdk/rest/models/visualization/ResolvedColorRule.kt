/*
 * Gson-mapped, Parcelable rule that carries a hex color and an order, with an optional operator
 * and up to two optional operand values.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Here order is a String, unlike the Int order in Result.
 */
@Parcelize
data class ResolvedColorRule(
    @SerializedName("hexValue")
    val hexValue: String,
    @SerializedName("order")
    val order: String,
    @SerializedName("operator")
    val operator: String?,
    @SerializedName("value1")
    val value1: String?,
    @SerializedName("value2")
    val value2: String?,
): Parcelable
