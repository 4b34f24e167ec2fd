/*
 * Parcelable Gson model that pairs a navigation type with a target URL, which is read from the
 * JSON key "value"; DRILL_DOWN names one type string.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ChartNavigationUri(
    @SerializedName("type")
    var type: String?,
    @SerializedName("value")
    var url: String?
) : Parcelable {

    companion object {
        const val DRILL_DOWN = "drilldown"
    }
}
