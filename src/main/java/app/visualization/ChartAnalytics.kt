/*
 * Sends chart-screen analytics through an AppseeAnalytics tracker that is fetched from a Provider
 * on each call, and each public method does nothing when the provider yields null. Drill-down and
 * open events carry the same two parameters, a serialized visualization type and a title. Private
 * extensions build them, one from a Visualization and the other from a NowChartData. Template
 * acceptance instead hands its arguments to trackActionConfirmation under the chart template
 * screen type.
 */
package app.visualization

import javax.inject.Provider
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType

class ChartAnalytics(private val appseeAnalyticsTracker: Provider<AppseeAnalytics>) {
    /**
     * Falls back to "NA" when the visualization, any link of the metadata chain or the header
     * title is null, and also when the title is empty; a blank but non-empty title is kept as is.
     */
    private val Visualization?.visualizationTitle: String
        get() = this?.metadata?.properties?.headerTitle?.ifEmpty { "NA" } ?: "NA"

    /**
     * A null visualization or type is reported as UNKNOWN, and getSerializedName comes into scope
     * through with(VisualizationType).
     */
    private fun Visualization?.buildVisualizationParams(): Map<String, Any> =
        mapOf(
            AppseeAnalytics.AnalyticsKey.DATA_VISUALIZATION_TYPE.keyString to
                (this?.type ?: VisualizationType.UNKNOWN).let { type -> with(VisualizationType) { type.getSerializedName() } },
            AppseeAnalytics.AnalyticsKey.DATA_VISUALIZATION_TITLE.keyString to visualizationTitle,
        )

    /**
     * Uses the same keys and the same UNKNOWN and "NA" fallbacks as above, but reads them from
     * nowMetadata.
     */
    private fun NowChartData.buildOpenParams(): Map<String, Any> =
        mapOf(
            AppseeAnalytics.AnalyticsKey.DATA_VISUALIZATION_TYPE.keyString to
                with(VisualizationType) { (nowMetadata?.visualizationType ?: VisualizationType.UNKNOWN).getSerializedName() },
            AppseeAnalytics.AnalyticsKey.DATA_VISUALIZATION_TITLE.keyString to
                (nowMetadata?.chartTitle?.ifEmpty { "NA" } ?: "NA"),
        )

    fun trackTemplateAcceptance(
        functionId: String?,
        functionName: String?,
        acceptance: String,
        isOfflineMode: Boolean,
    ) {
        val appseeAnalytics = appseeAnalyticsTracker.get() ?: return
        appseeAnalytics.trackActionConfirmation(
            functionId,
            functionName,
            acceptance,
            isOfflineMode,
            AppseeAnalytics.ScreenType.CHART_TEMPLATE,
        )
    }

    fun trackDrillDown(visualization: Visualization?) {
        appseeAnalyticsTracker.get()?.let {
            val params = visualization.buildVisualizationParams()
            it.trackEventWithScreen(
                AppseeAnalytics.AnalyticsEvent.DATA_VISUALIZATION_CHART_SCREEN_DRILL_DOWN.eventString,
                params,
            )
        }
    }

    fun trackOpen(nowChartData: NowChartData) {
        appseeAnalyticsTracker.get()?.let {
            it.trackEventWithScreen(
                AppseeAnalytics.AnalyticsEvent.DATA_VISUALIZATION_CHART_SCREEN_OPEN.eventString,
                nowChartData.buildOpenParams(),
            )
        }
    }
}
