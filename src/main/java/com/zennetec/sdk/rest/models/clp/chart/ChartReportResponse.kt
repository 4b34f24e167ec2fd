/*
 * Decodes a Base64 string to JSON text and parses it with the given Gson into a response wrapping
 * one report, returning null when parsing throws.
 */
package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcelable
import android.util.Base64
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
class ChartReportResponse(
    @SerializedName("result")
    val report: ChartReportModel?,
) : Parcelable {
    companion object {
        fun fromBase64Json(
            b64: String,
            gson: Gson,
        ): ChartReportResponse? {
            // Flag 0 is Base64.DEFAULT.
            val bytes = Base64.decode(b64, 0)
            return try {
                gson.fromJson(String(bytes), ChartReportResponse::class.java)
            } catch (exception: Exception) {
                null
            }
        }
    }
}
