/*
 * Builds a line chart whose actual series is overlaid with a step line of target values. The first
 * entry of the result list supplies the score metadata (indicator direction). Targets come from
 * the first of the remaining results, which getResults yields by dropping the first. Target start
 * dates are merged into the x values and x configs so the target points have positions.
 * buildEntries appends the target dataset, and onEntryProcessed fills each PAEntryInfo with the
 * delta, the matching target and the deviation.
 */
package app.visualization

import android.graphics.Color
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.IndicatorDirection
import com.zennetec.sdk.rest.models.visualization.Result
import com.zennetec.sdk.rest.models.visualization.SingleScoreDataMetadata
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * Line chart data provider that overlays target values on top of normal line data.
 * Handles target delta calculation, direction-aware coloring, and target-specific line
 * styling.
 */
class TargetLineChart(xAxisThreshold: Int?) : LineChartDataProvider(xAxisThreshold) {

    /**
     * Skips the first result, so target lookups read the second result; a single-item list gives
     * an empty list, and missing data gives null.
     */
    override fun getResults(response: Visualization): List<Result>? =
        response.data?.resultList?.drop(1)

    /**
     * Must return PAEntryInfo, because onEntryProcessed casts every entry info to that type.
     */
    override fun createEntryInfo(
        filedType: FieldType,
        format: Format?,
        type: VisualizationType,
        xValue: Float,
    ): ChartColumnSettings =
        PAEntryInfo(filedType, format, type).apply {
            // The stored x value is what onEntryProcessed compares against target start dates.
            thresholdValue = xValue
            headerType = HeaderStyle.PA
        }


    /** Difference between target and actual value, signed by the indicator direction. */
    private fun directionalDeviation(targetY: Float, y: Float, direction: IndicatorDirection): Float =
        when (direction) {
            // NONE is treated like MINIMIZE. With target 80 and actual 70 this gives 10, while
            // MAXIMIZE gives -10, so a positive value means the actual is on the desired side.
            IndicatorDirection.NONE, IndicatorDirection.MINIMIZE -> targetY - y
            IndicatorDirection.MAXIMIZE -> y - targetY
        }

    /** Extracts the target line color from the visualization colour configuration. */
    private fun resolveLineColor(response: Visualization): String? =
        if (response.colors.defaultColorList?.isNotEmpty() == true) {
            // A non-empty list without this property yields null, and then no recoloring happens.
            response.colors.defaultColorList?.firstOrNull { it.cssCustomProperty == "--now-datavis_color--qualitative-0" }?.hexValue
        } else {
            // No default colors: use the fallback color unless the color source is DEFAULT
            val sourceType = response.metadata.properties?.colorConfig?.sourceType
            // A null source type also counts as not DEFAULT, so it gets the fallback color.
            if (sourceType != ColorConfigType.DEFAULT) "#0AB8D9" else null
        }

    /** Recolors the non-read-only chart datasets to the given color. */
    private fun applyLineColor(lineDataSets: List<ILineDataSet>, color: String) {
        // Read-only datasets keep their own color.
        lineDataSets.filter { it is LineChartDataProvider.IndexedDataSet && !it.isReadOnly }.forEach { dataSet ->
            (dataSet as? LineChartDataProvider.IndexedDataSet)?.setColor(Color.parseColor(color))
        }
    }

    /** Populates target information for each entry info of the chart entry. */
    override fun onEntryProcessed(entry: Entry, prevEntry: Entry?, response: Visualization) {
        val result = response.data?.resultList?.firstOrNull()
        val metadata =
            result?.response?.metadata as? SingleScoreDataMetadata

        val targets = getResults(response)?.firstOrNull()?.response?.targets

        // Requires entry.data to be a list of entry infos created by createEntryInfo. Any other
        // element type fails at the cast below.
        for (info in entry.data as MutableList<ChartColumnSettings>) {
            val targetEntryInfo = info as PAEntryInfo
            // The first entry has no predecessor, so its valueDelta stays null. With y 12 and
            // previous y 9 the delta is 3.
            if (prevEntry != null) {
                targetEntryInfo.valueDelta = entry.y - prevEntry.y
            }

            targetEntryInfo.target =
                targets?.lastOrNull { it.startDate!! <= targetEntryInfo.thresholdValue!! }
            targetEntryInfo.previousEntry = prevEntry
            // Without a matching target the deviation is left unchanged. A target with a null
            // value counts as 0.
            targetEntryInfo.target?.let { target ->
                targetEntryInfo.deviation = directionalDeviation(target.value ?: 0f, entry.y,
                    metadata?.indicatorDirection ?: IndicatorDirection.NONE)
            }

            val hexColor = resolveLineColor(response)
            // Stores the parsed color int in columnIndex.
            hexColor?.let { targetEntryInfo.columnIndex = Color.parseColor(it) }
        }
    }

    /**
     * Adds an X config entry for every target start date that is missing from the list.
     */
    override fun assignXPositions(
        response: Visualization,
        xConfigList: MutableList<LineChartDataProvider.XConfig>,
    ): MutableList<LineChartDataProvider.XConfig> {
        val resultSize = getResults(response)?.size ?: 0
        val result = getResults(response)?.firstOrNull()

        val targets = result?.response?.targets
        val format = getResults(response)?.firstOrNull()?.response?.metadata?.format

        targets?.forEachIndexed { idx, target ->
            if (xConfigList.none { it.value == target.startDate }) {
                // A new x starts from the first config's value (or 0) and only moves to the start
                // date when the date is not smaller. A target at 4 with a first value of 10 is
                // therefore placed at 10.
                var newX = xConfigList.firstOrNull()?.value ?: 0f

                target.startDate?.let {
                    if (it >= newX) {
                        newX = it
                    }
                }
                // The target's list index becomes the config index, and the label is formatted
                // with unit format "{0}".
                xConfigList.add(
                    LineChartDataProvider.XConfig(
                        newX,
                        "${newX}", idx.toFloat(), ChartDataMapper2.formatValue(
                            newX, format?.copy(unitFormat = "{0}")
                        ), resultSize
                    )
                )
            }
        }
        // The base class then processes the extended list.
        return super.assignXPositions(response, xConfigList)
    }

    /** Adds a step dataset for the targets to the line datasets. */
    override fun buildEntries(response: Visualization): List<ILineDataSet> {
        val datasets: MutableList<ILineDataSet> = super.buildEntries(response).toMutableList()
        val resultSize = getResults(response)?.size ?: 0
        val result = getResults(response)?.firstOrNull()
        val targets = result?.response?.targets
        val format = getResults(response)?.firstOrNull()?.response?.metadata?.format
        // Hour-of-day charts locate target points by x-value key order rather than by config
        // index.
        val timeBasedChart = format?.frequency == "hourOfDay"
        val myxValueFlags = xValueFlags

        if (!targets.isNullOrEmpty()) {
            val entries = mutableListOf<Entry>()
            targets.forEach { target ->
                val xIndex = if (thresholdReached || timeBasedChart) {
                    // indexOf returns -1 when the start date is not a key.
                    myxValueFlags.keys.indexOf(target.startDate).toFloat()
                } else {
                    // If no config matches, the x falls back to 0 below.
                    xConfigs.firstOrNull { it.value == target.startDate }?.index
                }
                entries.add(
                    Entry(xIndex ?: 0f, target.value ?: 0f)
                )
            }

            // Extend the target line up to the last x value of the main series.
            val lastEntry = (datasets.last() as LineDataSet).values.last()
            // Repeats the last target value at the main series' last x so the step continues to
            // the chart end. The cast expects the last dataset to be a LineDataSet with at least
            // one value.
            if (entries.none { it.x == lastEntry.x }) {
                entries.add(Entry(lastEntry.x, entries.last().y))
            }

            // Uses resultSize + 1 as the dataset index and draws the targets in black as a STEP
            // line.
            datasets.add(
               createLineDataSet(
                    resultSize + 1,
                    entries, "Target", VisualizationType.STEP, Color.BLACK, true
                )
            )
        }
        return datasets
    }

    /**
     * Recolors the non-read-only datasets with the resolved line color.
     */
    override fun createLineDataSets(
        dataMap: Map<Pair<Int, String>, List<Entry>>,
        lineColors: Map<Int, String>,
        entryInfoMap: Map<Float, List<ChartColumnSettings>>,
        type: VisualizationType,
        oldCategories: List<ChartCategory>,
        resultIndex: Int,
        response: Visualization,
    ): List<ILineDataSet> {
        val lineDataSets = super.createLineDataSets(
            dataMap,
            lineColors,
            entryInfoMap,
            type,
            oldCategories,
            resultIndex,
            response
        )

        // The series is recolored only when a color resolves.
        resolveLineColor(response)?.let { applyLineColor(lineDataSets, it) }

        return lineDataSets
    }

    /**
     * Only a DEFAULT color source keeps the given line color; any other source, including null,
     * uses the fallback.
     */
    override fun createCategory(
        key: Pair<Int, String>,
        lineColor: String,
        resultIndex: Int,
        colorConfigType: ColorConfigType?,
    ): ChartCategory = super.createCategory(key, if(colorConfigType != ColorConfigType.DEFAULT) "#0AB8D9" else lineColor, resultIndex,colorConfigType)

    /** Adds the target start dates that are missing from the X values. */
    override fun filterXValues(
        response: Visualization,
        xValuesExistingMap: MutableMap<Float, Boolean>,
    ): MutableMap<Float, Boolean> {
        val targets = getResults(response)?.firstOrNull()?.response?.targets
        targets?.takeIf { it.isNotEmpty() }?.let {
            for (target in it) {
                // A null start date is never found as a key and is added under 0.
                if (!xValuesExistingMap.containsKey(target.startDate)) {
                    xValuesExistingMap[target.startDate ?: 0f] = true
                }
            }
        }
        // Returns the same map that was passed in, now holding the added keys.
        return xValuesExistingMap
    }
}
