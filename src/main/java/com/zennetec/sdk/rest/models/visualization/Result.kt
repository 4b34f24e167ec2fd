package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c

/**
 * Order is an Int here, unlike the string order in ResolvedColorRule.
 */
@Parcelize
data class Result(
    @c("order")
    val order: Int,
    @c("response")
    val response: Response,
): Parcelable
