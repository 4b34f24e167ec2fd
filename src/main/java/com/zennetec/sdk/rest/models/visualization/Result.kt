/*
 * Pairs an integer order with a required Response; Gson maps it and it can pass through a Parcel.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Result(
    @SerializedName("order")
    val order: Int,
    @SerializedName("response")
    val response: Response,
): Parcelable
