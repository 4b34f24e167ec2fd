package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c

/**
 * Order arrives as a string, not a number; operator and both values may be null.
 */
@Parcelize
data class ResolvedColorRule(
    @c("hexValue")
    val hexValue: String,
    @c("order")
    val order: String,
    @c("operator")
    val operator: String?,
    @c("value1")
    val value1: String?,
    @c("value2")
    val value2: String?,
): Parcelable
