/*
 * Links each Gson score type string to the report model class and the style configuration class
 * used for that kind of score. Unknown carries null for both, so callers reading either class must
 * handle null.
 */
package com.zennetec.sdk.rest.models.clp.chart

import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.score.LatestStyleConfiguration
import com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.score.SingleScoreStyleConfiguration
import com.google.gson.annotations.SerializedName

enum class ScoreType(
    val classOfSingleScoreReportModel: Class<out ChartReportModel>? = null,
    val classOfChartStyleConfiguration: Class<out ChartStyleConfiguration>? = null
) {
    @SerializedName("single_score")
    SingleScore(
        classOfSingleScoreReportModel = ScoreReportModel::class.java,
        classOfChartStyleConfiguration = SingleScoreStyleConfiguration::class.java
    ),

    /**
     * Gson matches this constant by the annotated name latest, not by the constant name
     * PALatestScore.
     */
    @SerializedName("latest")
    PALatestScore(
        classOfSingleScoreReportModel = LatestScoreModel::class.java,
        classOfChartStyleConfiguration = LatestStyleConfiguration::class.java
    ),

    Unknown
}
