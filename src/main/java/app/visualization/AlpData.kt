/*
 * Wraps an optional feed response with empty-list defaults and builds per-key visualization UI
 * items from it. buildVisualizations converts each item through its own ChartController or
 * ScoreMapper and swaps failures for error items. It then publishes the map under a lock that
 * copyVisualizationUiItems also takes. applyRefreshedItem updates the first matching item feed,
 * and copy makes a new instance from cloned feeds.
 */
package app.visualization

import app.res.R
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.clp.AlpCardModel
import com.zennetec.sdk.rest.models.clp.IconFeed
import com.zennetec.sdk.rest.models.clp.ItemFeed
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.VisualizationItem
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.zennetec.sdk.rest.responces.AlpFeeds
import com.zennetec.sdk.rest.responces.BadgeCountFeed
import logging.AppLogger

data class AlpData(
    val alpFeeds: AlpFeeds?,
) {
    var chartItems: Map<String, ChartItem>? = null
    /**
     * Null until buildVisualizations first finishes; each call replaces the whole map.
     */
    private var visualizationUiItems: Map<String, AlpVisualizationUiItem>? = null
    private val lock = Any()
    /**
     * Each list getter gives an empty list when alpFeeds or its list is null.
     */
    val iconFeeds: List<IconFeed>
        get() = alpFeeds?.iconFeeds ?: emptyList()
    val itemFeeds: List<ItemFeed>
        get() = alpFeeds?.itemFeeds ?: emptyList()
    val cards: List<AlpCardModel>
        get() = alpFeeds?.cards ?: emptyList()
    val hiddenNavigationIds: List<String>
        get() = alpFeeds?.hiddenNavigationIds ?: emptyList()
    val badgeCountFeeds: List<BadgeCountFeed>
        get() = alpFeeds?.badgeCountFeeds ?: emptyList()

    /**
     * Copies under the lock so callers can iterate while a rebuild swaps the field; a null field
     * gives an empty map.
     */
    fun copyVisualizationUiItems(): LinkedHashMap<String, AlpVisualizationUiItem> {
        return synchronized(lock) {
            LinkedHashMap(visualizationUiItems ?: emptyMap())
        }
    }

    fun buildVisualizations(
        visualizationsMap: Map<String, VisualizationItem>,
        themeColors: Provider<ThemeColors>,
        xAxisThreshold: Int?,
    ) {
        // Built outside the lock; a fresh ChartController per entry keeps labels and categories
        // from mixing between charts.
        val visualizationMap = visualizationsMap.map { entry: Map.Entry<String, VisualizationItem> ->
            val fieldType = ChartDataMapper2.getFieldType(entry.value.visualization)
            val controller = ChartController(xAxisThreshold)
            val nowChartData: NowChartData?
            val singleScore: SingleScore?

            try {
                // Single-score items use ScoreMapper and get no chart data; every other type goes
                // through buildData.
                if (entry.value.visualization.type ==
                    VisualizationType.SINGLE_SCORE
                ) {
                    nowChartData = null
                    singleScore = ScoreMapper(
                        themeColors,
                    ).map(entry.value.visualization)
                } else {
                    nowChartData = controller.buildData(entry.value.visualization, null)
                    singleScore = null
                }
            } catch (e: Exception) {
                // Data could not be built: keep an item that shows the error message instead
                val errorItem = entry.key to AlpVisualizationUiItem(
                    entry.value.chartMetadata,
                    entry.value.visualization.type ?: VisualizationType.UNKNOWN,
                    null,
                    emptyList(),
                    R.string.chart_error_message,
                    entry.value.headerTitle,
                    entry.value.metricLabel,
                    entry.value.visualization.metadata,
                    controller.buildFormatInfo(entry.value.visualization),
                    entry.value.visualization.data?.resultList
                        ?.firstOrNull()?.response?.metadata?.format?.unitFormat ?: "{0}",
                    null,
                    controller.getCategories(),
                    fieldType,
                )
                AppLogger.logError(e)
                // Returning here instead of rethrowing lets the remaining entries still build; the
                // error item has no chart data, empty labels and no score.
                return@map errorItem
            }
            entry.key to AlpVisualizationUiItem(
                entry.value.chartMetadata,
                entry.value.visualization.type ?: VisualizationType.UNKNOWN,
                nowChartData,
                controller.getLabels(),
                entry.value.visualization.status,
                entry.value.headerTitle,
                entry.value.metricLabel,
                entry.value.visualization.metadata,
                controller.buildFormatInfo(entry.value.visualization),
                entry.value.visualization.data?.resultList
                    ?.firstOrNull()?.response?.metadata?.format?.unitFormat ?: "{0}",
                singleScore,
                controller.getCategories(),
                fieldType,
            )
        }.toMap()
        // One assignment means readers see the old or the new map, never a partial one.
        synchronized(lock) {
            visualizationUiItems = visualizationMap
        }
    }

    /**
     * Only the feeds carry over; chartItems and the built UI items are null in the new instance.
     */
    fun copy(): AlpData {
        return AlpData(alpFeeds = alpFeeds?.clone())
    }

    /**
     * Returns true at the first item feed that reports an update, without trying later ones; a
     * null item, missing feeds or no match give false.
     */
    fun applyRefreshedItem(refreshedItem: RefreshedItem?): Boolean {
        if (refreshedItem == null) {
            return false
        }

        val itemFeeds = alpFeeds?.itemFeeds
        if (itemFeeds != null && itemFeeds.isNotEmpty()) {
            var edited = false
            for (itemFeed in itemFeeds) {
                if (itemFeed.updateRefreshItem(refreshedItem)) {
                    edited = true
                    break
                }
            }
            if (edited) {
                return true
            }
        }
        return false
    }
}
