package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcelable

import com.zennetec.sdk.rest.models.clp.chart.time.Data
import com.zennetec.sdk.rest.models.clp.chart.time.Series

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as c

/**
 * Every field has a non-null default, so missing JSON keys fall back to empty lists, an empty name
 * or empty detail objects.
 */
@Parcelize
data class LatestScoreDataset(
    @c("score_details")
    var scoreDetails: LatestScoreDetails = LatestScoreDetails(),
    @c("sparkdata")
    var sparkdata: List<Data> = arrayListOf(),
    @c("name")
    var name: String = "",
    @c("targets")
    var targets: LatestScoreTargets = LatestScoreTargets(),
    @c("series")
    var series: List<Series> = emptyList()
) : Parcelable
