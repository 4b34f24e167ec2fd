/*
 * Turns one metric JSON from a visualization's metadata into a data-configuration JSON tree.
 * convert deep-copies the metric and parses it into Metrics, then looks up its data source in the
 * metadata by id. It fills a DataConfigurations with source, trend, group-by, display and
 * time-range settings before serializing it with Gson, then copies custom properties of the data
 * source and the metric onto the result. setDisplayOptions and setTimeRange are open for
 * subclasses, and setDisplayOptions calls setTimeRange last.
 */
package app.request

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.visualization.DataCategory
import com.zennetec.sdk.rest.models.visualization.DataConfigurations
import com.zennetec.sdk.rest.models.visualization.DataSource
import com.zennetec.sdk.rest.models.visualization.Metrics
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationProperties
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import java.util.Locale

open class VisualizationDataConverter(
    private val gson: Gson,
    metadata: VisualizationMetadata,
) {
    var metadata: VisualizationMetadata = metadata
        private set

    private fun setSourceFields(
        dataConfig: DataConfigurations,
        visualizationType: VisualizationType,
        metric: Metrics,
        dataSource: DataSource?,
    ) {
        // Uuid, indicator aggregation and value type are copied only for an INDICATOR source,
        // matched case-insensitively; other sources leave them unset.
        if (dataSource
                ?.sourceType
                ?.uppercase(Locale.ROOT) == "INDICATOR"
        ) {
            dataConfig.uuid = dataSource.uuid
            dataConfig.uuid?.aggregate = metric.aggregateIndicator.toString()
            dataConfig.aggregateIndicator = metric.aggregateIndicator
            dataConfig.valueType = metric.valueType
        }
        // These run for every source, so with no matching data source they are null, while the
        // category still comes from the visualization type.
        dataConfig.filterQuery = dataSource?.filterQuery
        dataConfig.sourceType = dataSource?.sourceType
        dataConfig.tableOrViewName = dataSource?.tableOrViewName
        dataConfig.dataCategory = getDataCategory(visualizationType).asString
    }

    private fun setGroupByFields(
        dataConfig: DataConfigurations,
        metric: Metrics,
        dataSource: DataSource,
    ) {
        // Display settings such as showOthers come from the first group-by wrapper only, and
        // are null if the groupBy list is empty.
        val groupByWrapper =
            metadata
                .properties
                ?.groupBy
                ?.firstOrNull()
        // Per wrapper, the first group-by on this data source that targets this metric or no metric at all
        val groupByList = metadata.properties?.groupBy
            ?.map {
                it
                    .groupBy
                    ?.firstOrNull { by ->
                        by.groupByField.isNotEmpty() &&
                            by.dataSource == dataSource.id &&
                            (by.metric == metric.id || by.metric.isNullOrEmpty())
                    }
            }?.filterNotNull()
        // Each wrapper contributes at most one field: if wrapper A's first match is "state" and
        // wrapper B has none, groupBy is ["state"].
        dataConfig.groupBy = groupByList?.mapTo(mutableListOf()) { it.groupByField }
        dataConfig.showOther = groupByWrapper?.showOthers
        dataConfig.numberOfGroups = groupByWrapper?.maxNumberOfGroups
        dataConfig.disableRanges = groupByWrapper?.disableRanges
        dataConfig.numberOfGroupsBasedOn = groupByWrapper?.numberOfGroupsBasedOn
    }

    private fun setTrendFields(
        dataConfig: DataConfigurations,
        metric: Metrics,
    ) {
        val trendBy = metadata.properties?.trendBy
        // Only the trend field for this metric is used, but the frequency applies to every metric.
        val trendByField = trendBy?.trendByFields?.firstOrNull { it.metric == metric.id }
        dataConfig.trendBy = trendByField?.field
        dataConfig.trendInterval = trendBy?.trendByFrequency
        // The minute interval is copied only for "minute" frequency and stays unset otherwise.
        if (trendBy?.trendByFrequency == "minute") {
            dataConfig.trendMinuteInterval = trendBy.trendMinuteInterval
        }
    }

    @Suppress("NestedBlockDepth")
    private fun buildDataConfig(
        metric: JsonElement,
        metadata: VisualizationMetadata,
        order: Int,
    ): JsonElement {
        val metricTemplate = gson.fromJson(metric, Metrics::class.java)
        val dataConfig =
            DataConfigurations(
                metricId = metricTemplate.id,
                aggregateField = metricTemplate.aggregateField,
                aggregateFunction = metadata.properties?.scoreType,
            ).apply { this.order = order }

        // Kept as raw JSON so its custom properties can be copied later, alongside the typed
        // DataSource parsed below.
        val dataSourceElem = findDataSource(metricTemplate)
        val dataSourceElement = gson.fromJson(dataSourceElem, DataSource::class.java)
        // A missing type becomes UNKNOWN, which getDataCategory maps to SIMPLE.
        setSourceFields(dataConfig, metadata.type ?: VisualizationType.UNKNOWN, metricTemplate, dataSourceElement)
        setTrendFields(dataConfig, metricTemplate)
        // setGroupByFields takes a non-null DataSource, so it is skipped when no data source
        // matches.
        dataSourceElement?.let { setGroupByFields(dataConfig, metricTemplate, it) }
        setDisplayOptions(dataConfig)

        dataConfig.frequency = metricTemplate.frequency

        val dataConfigElement = gson.toJsonTree(dataConfig)

        // A deep copy of the source JSON is passed on, so the element stored in metadata is not
        // the object handed to copyCustomProperties.
        val incomingDataSource = dataSourceElem?.deepCopy()?.asJsonObject
        dataSourceElement?.copyCustomProperties(incomingDataSource, dataConfigElement.asJsonObject)
        // Metric custom properties are applied after the data source's.
        metricTemplate.copyCustomProperties(metric.asJsonObject, dataConfigElement.asJsonObject)
        return dataConfigElement
    }

    /**
     * Matches each source object's "id" string against the metric's data source; an entry with no
     * "id" throws a NullPointerException.
     */
    private fun findDataSource(metric: Metrics): JsonElement? =
        metadata.properties?.dataSources?.firstOrNull { dataSource -> dataSource.asJsonObject["id"].asString == metric.dataSource }

    @Suppress("ReturnCount")
    private fun buildStartTime(props: VisualizationProperties?): String {
        // An explicit startTime takes precedence over any period settings.
        if (props?.startTime != null) return props.startTime ?: ""

        val period = props?.period

        // Time units use the PT form: period "h" with numberOfPeriods "3" gives "PT3H", and "m"
        // with "5" gives "PT5M".
        if (period == "s"
            || period == "m"
            || period == "h"
            || period == "H"
        ) {
            return "PT${props?.numberOfPeriods}${period?.uppercase(Locale.ROOT)}"
        }

        // Any other non-empty period with a non-empty count is used as given, e.g. "7" and "D"
        // give "P7D".
        val isPeriodNumericAndPeriodIsDaysOrWeeks =
            !props?.numberOfPeriods.isNullOrEmpty() &&
                !period.isNullOrEmpty()

        if (isPeriodNumericAndPeriodIsDaysOrWeeks) {
            return "P${props?.numberOfPeriods}${props?.period}"
        }

        // With no start time and an incomplete period, the start time is an empty string.
        return ""
    }

    @Suppress("ComplexMethod")
    open fun setDisplayOptions(dataConfig: DataConfigurations) {
        val properties = metadata.properties
        dataConfig.shouldApplyDateRange = properties?.applyDateRange
        dataConfig.showChangeFrom = properties?.showChangeFrom
        dataConfig.includeChange = properties?.showChange
        dataConfig.includeChangePercentage = properties?.showChangePercentage
        dataConfig.includeGapPercentage = properties?.showGapPercentage
        dataConfig.includeForecast = properties?.showForecast
        dataConfig.includeForecastRange = properties?.showForecastRange
        dataConfig.includeTrend = properties?.showTrend
        dataConfig.includeBand = properties?.showConfidenceBand
        dataConfig.showThreshold = properties?.showThreshold
        dataConfig.sortBy = properties?.sortBy?.asString
        dataConfig.sortOrder = properties?.sortByOrder?.asString

        setTimeRange(dataConfig)
    }

    open fun setTimeRange(dataConfig: DataConfigurations) {
        val properties = metadata.properties

        dataConfig.startTime = buildStartTime(properties)
        dataConfig.endTime = properties?.endTime
    }

    /**
     * Donut, pie and vertical bar map to GROUP, while spline, step and line map to TREND; single
     * score, UNKNOWN and every other type map to SIMPLE.
     */
    fun getDataCategory(visualizationType: VisualizationType): DataCategory =
        when (visualizationType) {
            VisualizationType.DONUT,
            VisualizationType.PIE,
            VisualizationType.VERTICAL_BAR,
            -> {
                DataCategory.GROUP
            }
            VisualizationType.SPLINE,
            VisualizationType.STEP,
            VisualizationType.LINE,
            -> {
                DataCategory.TREND
            }
            VisualizationType.SINGLE_SCORE -> DataCategory.SIMPLE
            else -> {
                DataCategory.SIMPLE
            }
        }

    /**
     * Works on a deep copy, so the caller's metric element is not the one handed to the build
     * steps.
     */
    fun convert(
        metric: JsonElement,
        order: Int,
    ): JsonElement = buildDataConfig(metric.deepCopy(), metadata, order)
}
