/*
 * Holds visualization data as a Parcelable, nullable list of Result entries read from the JSON key
 * result. The companion factory rebuilds it from a Base64-encoded JSON string.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetVisualizationDataResponse(
    @SerializedName("result")
    val resultList: List<Result>? = null
) : Parcelable {

    companion object {
        fun fromBase64Json(b64: String, gson: Gson): GetVisualizationDataResponse? {
            val decodedBytes = Base64.decode(b64, Base64.DEFAULT)
            // Any exception from the UTF-8 conversion or the Gson parsing below yields null
            // instead of propagating to the caller.
            return try {
                val decodedJson = String(decodedBytes, Charsets.UTF_8)
                gson.fromJson(decodedJson, GetVisualizationDataResponse::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
