/*
 * Wraps a nullable latest-score model that Gson reads from the JSON key payload.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel

data class SingleScorePayload(
    @SerializedName("payload") var report: LatestScoreModel?
)
