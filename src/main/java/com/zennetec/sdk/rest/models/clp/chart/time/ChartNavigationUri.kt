package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c

@Parcelize
data class ChartNavigationUri(
    @c("type")
    var type: String?,
    @c("value")
    var url: String?
) : Parcelable {

    companion object {
        /**
         * The type value that marks a navigation as a drill-down.
         */
        const val DRILL_DOWN = "drilldown"
    }
}
