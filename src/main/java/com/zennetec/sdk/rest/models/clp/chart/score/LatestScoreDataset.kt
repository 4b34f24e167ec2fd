/*
 * Holds the latest-score payload for a chart: score details, spark data points, a name, targets
 * and series. Gson maps each field by its JSON key, Parcelize lets the object pass between Android
 * components, and every field defaults to an empty value.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcelable

import com.zennetec.sdk.rest.models.clp.chart.time.Data
import com.zennetec.sdk.rest.models.clp.chart.time.Series

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class LatestScoreDataset(
    @SerializedName("score_details")
    var scoreDetails: LatestScoreDetails = LatestScoreDetails(),
    @SerializedName("sparkdata")
    var sparkdata: List<Data> = arrayListOf(),
    @SerializedName("name")
    var name: String = "",
    @SerializedName("targets")
    var targets: LatestScoreTargets = LatestScoreTargets(),
    @SerializedName("series")
    var series: List<Series> = emptyList()
) : Parcelable
