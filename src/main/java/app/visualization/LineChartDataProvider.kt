package app.visualization

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import android.graphics.Color

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.DataGroupBy
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.Result
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType

import java.util.SortedMap

/**
 * Turns a Visualization's result tables into line data sets and keeps x-axis configs, labels,
 * categories and per-x flags as state between calls. buildEntries must run before createChartData
 * or getLabels, because those read the labels and xLabels that it fills. When xAxisThreshold is
 * set and the x-config count reaches it, entries use raw x values, and runs of empty x values are
 * then pruned and renumbered.
 */
open class LineChartDataProvider(
    private val xAxisThreshold: Int?,
) : ChartDataMapper<ILineDataSet, Visualization>() {

    /**
     * One per data row of each result. The value field is the parsed x value. The index field is
     * mutable because assignXPositions rewrites it when there are several results.
     */
    data class XConfig(
        val value: Float,
        val stringValue: String,  // Raw x string value
        var index: Float,         // Column position on chart
        val label: String,        // Display label
        val resultIndex: Int,     // Index in data.resultList
    )

    /**
     * createLineDataSet always builds this type. The index field holds the dataSetIndex computed
     * in buildEntries, so it numbers series across all results.
     */
    class IndexedDataSet(
        val index: Int,
        values: List<Entry>,
        label: String,
        val isReadOnly: Boolean,
    ) : LineDataSet(values, label)

    /**
     * Cleared at the start of buildEntries and refilled at its end from xLabels. getLabels returns
     * this same list, not a copy.
     */
    private val labels: MutableList<String> = ArrayList<String>()

    /**
     * Maps an x value to its display label. It is keyed by raw value until pruneEmptyXValues
     * replaces it with a map keyed by sequential positions.
     */
    private var xLabels: MutableMap<Float, String> = LinkedHashMap<Float, String>()

    /**
     * Rebuilt on every buildEntries call from the current response.
     */
    var xConfigs: MutableList<XConfig> = ArrayList<XConfig>()
        private set

    /**
     * For example, a threshold of 30 with 30 x configs gives true. With a null threshold it is
     * always false.
     */
    var thresholdReached: Boolean = false
        private set

    /**
     * Keyed by raw x value. An x value is true once any entry at that x has a non-zero y. It is
     * reset on every build.
     */
    var xValueFlags: SortedMap<Float, Boolean> = sortedMapOf()
        private set


    /**
     * Hook called by createLineDataSets for each entry, after its data has been attached, together
     * with the previous entry in the same data set (null for the first one).
     */
    open fun onEntryProcessed(entry: Entry, prevEntry: Entry?, response: Visualization) {
        // No-op for basic line charts
    }

    /**
     * Sorts the list in place by value, then gives each distinct value a sequential position. For
     * values 5, 3, 5 labelled c, a, c, the sorted order is 3, 5, 5, the map is a→0 and c→1, and
     * both configs at 5 share index 1.
     */
    open fun assignXPositions(response: Visualization, xConfigList: MutableList<XConfig>): MutableList<XConfig> {
        xConfigList.sortBy { it.value }

        // Positions follow the distinct x-values in sorted order, keyed by label
        var idx = 0f
        // Only the first config for each value enters the map, and positions are keyed by that
        // config's label.
        val xValPositionMap: MutableMap<String, Float> = xConfigList
            .distinctBy { it.value }
            .associate { it.label to idx++ }
            .toMutableMap()

        // Assign positions to each config
        for (config in xConfigList) {
            val position = xValPositionMap[config.label]
            // A config whose label is not in the map keeps the sequential index given in
            // buildXConfigs.
            if (position != null) {
                config.index = position
            }
        }

        return xConfigList
    }

    /**
     * Resets state, builds xConfigs, then walks each result's rows. Row 0 is a header of group-by
     * keys. Every non-empty cell after the x cell becomes an Entry in a list keyed by
     * (dataSetIndex, title). Those lists become data sets per result. Finally xLabels and labels
     * are filled, and pruning runs if the threshold is reached.
     */
    override fun buildEntries(response: Visualization): List<ILineDataSet> {
        this.labels.clear()
        val dataSetList: MutableList<ILineDataSet> = ArrayList<ILineDataSet>()
        // Maps dataSetIndex to a hex color. It is cleared for each result, and the first color
        // stored for an index is kept.
        val dataSetColors: MutableMap<Int, String> = LinkedHashMap<Int, String>()
        // Shared across all results and keyed by entry x. createLineDataSets attaches the whole
        // list at an x to each entry there, so entries from different series at the same x share
        // one list.
        val entryInfoMap: MutableMap<Float, MutableList<ChartColumnSettings>> =
            LinkedHashMap<Float, MutableList<ChartColumnSettings>>()

        // Build X-axis with sequential positions
        xConfigs = buildXConfigs(response)
        // Copied before clearing so createLineDataSets can restore each series' checked state.
        val oldCategories = this.categories.map { ChartCategory(it.dataSetIndex, it.title, it.dataSetKey, it.color, it.checked, it.resultIndex) }
        categories.clear()
        xValueFlags = sortedMapOf()


        thresholdReached = xAxisThreshold != null && xConfigs.size >= xAxisThreshold

        // Offset added to column positions so that later results' dataSetIndex values continue
        // after the earlier ones. It starts at 1.
        var counter = 1
        val results = getResults(response)
        if (results != null) {
            var currentColorIndex = 0
            for ((resultIndex, result) in results.withIndex()) {
                val seriesColors = with(ChartDataMapper2) { response.getMetricColor(resultIndex) }
                val metadata = result.response.metadata as VisualizationDataMetadata
                val eventData = metadata.eventData
                val table: String = eventData?.table ?: ""
                // The data items give each column a label, color data and an id, which is matched
                // against header keys below.
                val dataItems = this.buildDataItemsFromMetadata(
                    metadata,
                    with(ChartDataMapper2) { response.getMetricColor(resultIndex) },
                    response.colors.fixedColorList ?: emptyList(),
                    response.metadata.properties?.colorConfig?.sourceType?.name ?: "",
                )

                dataSetColors.clear()
                val colorIndexMap: MutableMap<String, Int> = LinkedHashMap<String, Int>()

                val colorSourceType: String =
                    response.metadata.properties?.colorConfig?.sourceType?.name ?: ""
                val useCustomColors = ("CHART_COLOR" == colorSourceType || "DEFAULT" == colorSourceType)
                // For CHART_COLOR or DEFAULT sources the color slot carries on from the previous
                // result. Otherwise it restarts at 0 for each result.
                currentColorIndex = if (useCustomColors) currentColorIndex else 0

                // Setup colors and entry info
                for (dataItem in dataItems) {
                    dataItem.eventData?.table = table
                    // Each distinct label keeps the first slot it sees, and the slot wraps after
                    // the last palette color. With 3 colors, four labels get slots 0, 1, 2 and 0.
                    // With no palette the size is 0, so every label gets 0.
                    colorIndexMap.getOrPut(dataItem.label) { currentColorIndex }
                    if (currentColorIndex >= (seriesColors?.colors?.size ?: 0) - 1) {
                        currentColorIndex = 0
                    } else {
                        currentColorIndex++
                    }
                }

                val resultCount = response.data?.resultList?.size ?: 1
                val dataSetKeyDataMap: MutableMap<Pair<Int, String>, MutableList<Entry>> =
                    LinkedHashMap<Pair<Int, String>, MutableList<Entry>>()
                // The header row's first cell is the x column id, as read in buildXConfigs. Its
                // other cells are the group-by key for each value column.
                val groupByValues = result.response.data?.first()
                val values = result.response.data?.drop(1)
                if (values != null) {
                    for (innerArray in values) {
                        val fixedColors = response.colors.fixedColorList ?: emptyList()
                        // Column counter. It is incremented before the empty check so it stays
                        // aligned with the header even when a cell is skipped.
                        var index = 0

                        // Process each value in the inner array
                        for (valStr in innerArray.drop(1)) {
                            index++
                            if (valStr.isNullOrEmpty()) continue

                            // Find XConfig matching both resultIndex and x-value
                            val config = xConfigs.first {
                                // Matches on both the result and the raw x string. first throws
                                // NoSuchElementException if no config matches.
                                it.resultIndex == resultIndex && it.stringValue == innerArray.first()
                            }

                            val entryInfo = this.createEntryInfo(
                                this.resolveFieldType(response),
                                metadata.format,
                                response.type ?: VisualizationType.UNKNOWN,
                                config.value
                            )
                            entryInfo.description = table

                            if (innerArray.isNotEmpty()) {
                                // The unit label is set to the raw x string of the row.
                                entryInfo.unitLabel = innerArray[0]
                            }

                            // Uses this column's header key, or 1 when there is no header row.
                            val dataSetKey: Any = groupByValues?.get(index) ?: 1
                            // The zero-based position of the key among the header's value columns.
                            // For header [x, "a", "b"] with counter 1, column "b" gives 1 + 1 = 2.
                            val safeFieldIndex = groupByValues?.drop(1)?.indexOf(dataSetKey) ?: counter
                            val dataSetIndex = safeFieldIndex + counter
                            entryInfo.precision = dataSetIndex - 1
                            entryInfo.thresholdValue = valStr.toFloatOrNull() ?: 0f

                            // Throws NoSuchElementException when no data item has this key.
                            val dataItem = dataItems.first {
                                it.id == dataSetKey
                            }

                            // When the column label differs from the x label, both are kept so the
                            // entry shows the series name and its x label separately.
                            if (dataItem.label != config.label) {
                                entryInfo.displayText = dataItem.label
                                entryInfo.xLabel = config.label
                            } else {
                                entryInfo.displayText = config.label
                            }
                            entryInfo.elementId = dataItem.elementId

                            var dataSetTitle = dataItem.label
                            val seriesTitle = with(ChartDataMapper2) { response.buildSeriesTitle(resultIndex,
                                response.data?.resultList?.size!! > 1,
                                categories) }
                            entryInfo.dataSetIndex = dataSetIndex

                            val lineColor: String = resolveLineColor(
                                dataItem.id,
                                dataItem.elementId,
                                dataItem.field,
                                seriesColors,
                                fixedColors,
                                colorSourceType,
                                colorIndexMap[dataItem.label] ?: 0
                            )

                            // The cases are checked in order. With several results and one value
                            // column (header size 2), the color comes from the metric palette at
                            // the label's slot and the title becomes the series title. With
                            // several results and several columns, the title is
                            // "seriesTitle-label" and the color comes from resolveLineColor.
                            // Otherwise the data set color is the item's default color.
                            when {
                                resultCount > 1 && groupByValues!!.size == 2 -> {
                                    val seriesLineColor = with(ChartDataMapper2) { response.getMetricColor(resultIndex) }
                                        ?.colors
                                        ?.getOrNull(colorIndexMap[dataItem.label]!!)
                                    if (seriesLineColor != null) {
                                        if (dataSetColors[dataSetIndex] == null) dataSetColors[dataSetIndex] = seriesLineColor
                                        entryInfo.color = Color.parseColor(seriesLineColor)
                                    }
                                    if (seriesTitle != null) {
                                        entryInfo.displayText = seriesTitle
                                        dataSetTitle = seriesTitle
                                    }
                                }
                                resultCount > 1 && groupByValues!!.size > 2 -> {
                                    dataSetTitle = with(ChartDataMapper2) { response.buildSeriesTitle(resultIndex,
                                            response.data?.resultList?.size!! > 1) }
                                        .toString() + '-' + dataSetTitle
                                    entryInfo.displayText = dataSetTitle
                                    if (dataSetColors[dataSetIndex] == null) dataSetColors[dataSetIndex] = lineColor
                                    entryInfo.color = Color.parseColor(lineColor)
                                }
                                else -> {
                                    if (dataSetColors[dataSetIndex] == null) {
                                        dataSetColors[dataSetIndex] = dataItem.defaultColor ?: ""
                                    }
                                    entryInfo.color = Color.parseColor(lineColor)
                                }
                            }

                            // Ensures every index has a data set color even when the first case
                            // found no palette color.
                            if (dataSetColors[dataSetIndex] == null) {
                                dataSetColors[dataSetIndex] = dataItem.defaultColor ?: ""
                            }

                            // Entries with the same index and title share one list. The same index
                            // with a different title starts a separate data set.
                            val dataSetKeyPair = Pair(dataSetIndex, dataSetTitle)
                            val radialOn =
                                entryInfo.format?.frequency == "hourOfDay"
                            // Sequential positions are used normally. Raw values are used when the
                            // threshold is reached, to be renumbered by pruneEmptyXValues, or when
                            // the frequency is hourOfDay.
                            val entryXValue: Float = if (!thresholdReached && !radialOn) {
                                config.index
                            } else {
                                config.value
                            }

                            entryInfoMap.getOrPut(entryXValue) { ArrayList<ChartColumnSettings>() }.add(entryInfo)

                            val valuesList = dataSetKeyDataMap.getOrPut(dataSetKeyPair) { ArrayList<Entry>() }
                            val yValue = valStr.toFloatOrNull()
                            val entry = Entry(entryXValue, yValue ?: 0.0f, listOf(entryInfo))

                            // Track which x-values have a non-zero value
                            if (!xValueFlags.containsKey(config.value) || xValueFlags[config.value] == false) {
                                xValueFlags[config.value] = entry.y != 0.0f
                            }

                            valuesList.add(entry)
                        }
                    }
                }

                if (dataSetKeyDataMap.keys.isNotEmpty()) {
                    // The next result's indexes start after the largest used here. A maximum of 3
                    // gives counter 4.
                    counter = dataSetKeyDataMap.keys.maxOf { it.first } + 1
                }

                // Also appends this result's categories to the categories list.
                val newLines = this.createLineDataSets(
                    dataSetKeyDataMap,
                    dataSetColors,
                    entryInfoMap,
                    response.type ?: VisualizationType.UNKNOWN,
                    oldCategories,
                    resultIndex,
                    response
                )
                dataSetList.addAll(newLines)
            }
        }

        // X labels keyed by x-value; pruned and re-keyed below when the threshold is reached
        xLabels = xConfigs.associate { it.value to it.label }.toMutableMap()

        if (thresholdReached) {
            // filterXValues may change the flags before pruning. The default returns them
            // unchanged.
            pruneEmptyXValues(dataSetList, filterXValues(response, xValueFlags))
        }

        // Labels follow xLabels order: config insertion order normally, position order after
        // pruning.
        this.labels.addAll(xLabels.values.toList())
        return dataSetList
    }

    /**
     * Creates one XConfig per non-header row of each result whose metadata is
     * VisualizationDataMetadata. Positions keep counting across results, so a second result's rows
     * continue the numbering until assignXPositions re-sorts them and lets equal values share a
     * position.
     */
    private fun buildXConfigs(response: Visualization): MutableList<XConfig> {
        val xConfigs = mutableListOf<XConfig>()
        val isMultiResult = (response.data?.resultList?.size ?: 0) > 1

        val results = getResults(response)
        var position = 0f
        results?.forEachIndexed { index, it ->
            val metadata = it.response.metadata as? VisualizationDataMetadata
            if (metadata != null) {
                it.response.data?.drop(1)?.forEachIndexed { rowIndex, row ->
                    val firstColumn = it.response.data?.first()?.get(0)
                    val groupBy = findGroupBy(firstColumn, metadata)
                    val value = parseXValue(row.first(), groupBy)
                    val format = metadata.format
                    val dateLabels = format?.dateLabels ?: ArrayList<String>()
                    // A date label at the same row index is preferred. Otherwise the value is
                    // formatted with unitFormat set to "{0}".
                    val displayLabel = if (dateLabels.size > rowIndex) {
                        dateLabels[rowIndex]
                    } else {
                        ChartDataMapper2.formatValue(value, format?.copy(unitFormat = "{0}"))
                    }
                    xConfigs.add(
                        XConfig(
                            value = value,
                            stringValue = row.first(),
                            index = position,
                            label = displayLabel,
                            resultIndex = index,
                        )
                    )
                    position++
                }
            }
        }

        // Assign integer positions to support multiple data points per x-value
        if (isMultiResult) {
            return assignXPositions(response, xConfigs)
        }

        return xConfigs
    }

    /**
     * For a boolean field type, "true" in any letter case gives 1 and anything else gives 0. In
     * every other case toFloat is used, which throws NumberFormatException on non-numeric text.
     */
    private fun parseXValue(xString: String, dataGroupBy: DataGroupBy?): Float {
        return dataGroupBy?.let {
            when (it.fieldType) {
                "boolean" -> if (xString.toBoolean()) 1f else 0f
                else -> xString.toFloat()
            }
        } ?: xString.toFloat()
    }

    /**
     * Order of choice: under CHART_COLOR, a fixed color whose field matches the lowercased field
     * and whose value matches elementId (or id when that is null). Then the palette color at
     * colorIndex. Then the fixed color at the same position. Last, "#" plus randomHexColor().
     */
    private fun resolveLineColor(
        id: String?,
        elementId: String?,
        field: String?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String,
        colorIndex: Int,
    ): String {
        // A fixed color matching the field and value wins for chart colors
        var hexValue: String? = if (colorConfig == "CHART_COLOR") {
            fixedColor.firstOrNull {
                it.field == field?.lowercase() && it.value == (elementId ?: id)
            }?.hexValue
        } else {
            null
        }
        if (hexValue == null && colorIndex < (resolvedColor?.colors?.size ?: 0)) {
            hexValue = resolvedColor?.colors?.get(colorIndex)
        }
        if (hexValue == null && colorIndex < fixedColor.size && fixedColor.isNotEmpty()) {
            hexValue = fixedColor[colorIndex].hexValue
        }
        return hexValue ?: ("#" + randomHexColor())
    }

    /**
     * Returns null when no group-by has this id, and parseXValue then uses plain float parsing.
     */
    fun findGroupBy(id: String?, visualizationDataMetadata: VisualizationDataMetadata): DataGroupBy? =
        visualizationDataMetadata.groupBy.firstOrNull { it.id == id }

    /**
     * Hook for subclasses to adjust the x-value flags before pruning. The default returns the same
     * map.
     */
    open fun filterXValues(response: Visualization, xValuesExistingMap: MutableMap<Float, Boolean>): MutableMap<Float, Boolean> {
        return xValuesExistingMap
    }

    /**
     * Removes x values that are empty together with both neighbours, renumbers the rest as 0, 1,
     * 2, and so on, then rewrites entry x values and xLabels to those positions.
     */
    private fun pruneEmptyXValues(
        dataSetList: List<ILineDataSet>,
        xValuesExistingMap: Map<Float, Boolean>
    ) {
        val existingMap = xValuesExistingMap.toMap()
        val sortedMap = xValuesExistingMap.toSortedMap()

        // Drop x-values that are empty together with both neighbours
        for (valueIndex in existingMap.toSortedMap().values.indices) {
            val xVal = existingMap.keys.elementAtOrNull(valueIndex)
            val current = existingMap.keys.elementAtOrNull(valueIndex)?.let { existingMap[it] }
            val previous = existingMap.keys.elementAtOrNull(valueIndex - 1)?.let { existingMap[it] }
            val next = existingMap.keys.elementAtOrNull(valueIndex + 1)?.let { existingMap[it] }

            val isAfterAllFalseSeries = current == false && current == previous && current == next
            if (isAfterAllFalseSeries && xVal != null) {
                sortedMap.remove(xVal)
                xLabels.remove(xVal)
            }
        }

        // Map the remaining x-values to sequential positions
        var position = 0f
        // Continuing the example, 1→0, 2→1, 4→2 and 5→3.
        val remappedPositions: MutableMap<Float, Float> = sortedMap.keys.associateWith { position++ }.toMutableMap()

        // Remap DataSet Entries
        val rawLabels: Map<Float, String> = xLabels.toMap()
        // Kept in position order, since getLabels lists these values by position.
        val remappedLabels: MutableMap<Float, String> = sortedMapOf<Float, String>()
        (dataSetList as List<LineDataSet>).forEach { dataSet ->
            val entries = dataSet.values.toMutableList()

            // Loops over a copy, so removing entries from dataSet.values does not shift the
            // indexes being visited. Kept entries have their x changed in place.
            entries.indices.forEach { i ->
                val entry = entries[i]

                if (!sortedMap.containsKey(entry.x)) {
                    dataSet.values.remove(entry)
                } else {
                    val tempLabel = rawLabels[entry.x]
                    val oldX = entry.x
                    entry.x = remappedPositions[entry.x]!!
                    xLabels.remove(oldX)
                    // The first label stored for a position is kept. Positions that no entry
                    // reaches get no label.
                    remappedLabels.getOrPut(entry.x) { tempLabel ?: "" }
                }
            }
            // Makes the data set recompute its bounds after x values changed and entries were
            // removed.
            dataSet.notifyDataSetChanged()
        }
        xLabels = remappedLabels
    }

    /**
     * Reads xLabels, labels and categories as left by the last buildEntries call.
     */
    override fun createChartData(visualization: Visualization): NowMetadata {
        return NowLineMetadata(
            xLabels, getLabels(), with(ChartDataMapper2) { visualization.getResultLabel(0) }, getFormat(visualization),
            visualization.metadata.properties?.yAxisTitle,
            visualization.metadata.properties?.xAxisTitle,
            categories, resolveFieldType(visualization), visualization.metadata.properties?.headerTitle ?: "", visualization.type ?: VisualizationType.UNKNOWN
        )
    }

    override fun getLabels(): List<String> {
        return this.labels
    }

    /**
     * The x value stored here is the raw config value, even when the entry is placed at a
     * sequential position.
     */
    open fun createEntryInfo(filedType: FieldType, format: Format?, type: VisualizationType, xValue: Float): ChartColumnSettings {
        val entryInfo = ChartColumnSettings(HeaderStyle.NUMERIC_HEADER, filedType, format, type)
        entryInfo.xValue = xValue
        return entryInfo
    }

    /**
     * Builds one data set per (index, title) key. The color comes from lineColors by index, or
     * else the map's first color. One category is made per (index, resultIndex). Its checked state
     * is restored from the old category with the same title, index, key and result, and the data
     * set's visibility follows it.
     */
    open fun createLineDataSets(
        dataMap: Map<Pair<Int, String>, List<Entry>>,
        lineColors: Map<Int, String>,
        entryInfoMap: Map<Float, List<ChartColumnSettings>>, type: VisualizationType,
        oldCategories: List<ChartCategory>,
        resultIndex: Int,
        response: Visualization,
    ): List<ILineDataSet> {
        val dataSets: MutableList<ILineDataSet> = ArrayList<ILineDataSet>()
        val categoryMap: MutableMap<Pair<Int, Int>, ChartCategory> = LinkedHashMap<Pair<Int, Int>, ChartCategory>()

        for ((key, value) in dataMap) {
            val categoryKey = Pair(key.first, resultIndex)
            val lineColor: String? = if (lineColors.containsKey(key.first))
                lineColors[key.first]
            else
                lineColors.values.firstOrNull()

            if (!categoryMap.containsKey(categoryKey)) {
                categoryMap[categoryKey] = this.createCategory(
                    key,
                    lineColor ?: "",
                    resultIndex,
                    response.metadata.properties?.colorConfig?.sourceType
                )
            }

            val dataSet: ILineDataSet = this.createLineDataSet(
                key.first,
                value, key.second,
                type, Color.parseColor(lineColor)
            )
            val lineDataSet = dataSet as LineDataSet

            // Replaces each entry's data with every entry info collected at its x so far,
            // including those from earlier results.
            lineDataSet.values.forEachIndexed { index, entry ->
                entry.data = entryInfoMap[entry.x]
                // Notify subclasses
                onEntryProcessed(entry, lineDataSet.values.getOrNull(index - 1), response)
            }

            val category: ChartCategory? = categoryMap[categoryKey]
            if (category != null) {
                val oldCategory: ChartCategory? = oldCategories.firstOrNull { it.title == category.title && it.dataSetIndex == category.dataSetIndex && it.dataSetKey == category.dataSetKey && it.resultIndex == category.resultIndex }

                // A series with no previous category starts checked. Otherwise it keeps its old
                // checked state.
                category.checked = (oldCategory != null && oldCategory.checked) || oldCategory == null
                lineDataSet.isVisible = category.checked
            }

            dataSets.add(dataSet)
        }

        this.categories.addAll(categoryMap.values.toMutableList())
        return dataSets
    }

    /**
     * Both the title and the key are the data set title, and the category starts checked.
     */
    open fun createCategory(key: Pair<Int, String>, lineColor: String, resultIndex: Int, colorConfigType: ColorConfigType?): ChartCategory {
        return ChartCategory(key.first, key.second, key.second, lineColor, true, resultIndex)
    }

    /**
     * Copies the values into a new mutable list. Circles, icons and the horizontal highlight line
     * are turned off. SPLINE uses a cubic curve with intensity 0.05, STEP uses a stepped line, and
     * every other type uses a linear line.
     */
    fun createLineDataSet(
        seriesIndex: Int, values: List<Entry>, dataSetLabel: String,
        visualizationType: VisualizationType,
        color: Int,
        isReadOnly: Boolean = false
    ): ILineDataSet {
        val lineDataSet = IndexedDataSet(seriesIndex, values.toMutableList(), dataSetLabel, isReadOnly)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawIcons(false)
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        lineDataSet.setColor(color)

        val mode = when (visualizationType) {
            VisualizationType.SPLINE -> {
                lineDataSet.cubicIntensity = 0.05f
                LineDataSet.Mode.CUBIC_BEZIER
            }
            VisualizationType.STEP -> LineDataSet.Mode.STEPPED
            else -> LineDataSet.Mode.LINEAR
        }
        lineDataSet.mode = mode
        return lineDataSet
    }

    /**
     * Hook that supplies the results both builders iterate. The default is the response's result
     * list, or null.
     */
    open fun getResults(response: Visualization): List<Result>? {
        return response.data?.resultList
    }

    /**
     * Uses the first result's format, or else the Format built here when it is absent.
     */
    public override fun getFormat(response: Visualization): Format {
        return response.data?.resultList?.firstOrNull()?.response?.metadata?.format
            ?: Format(0, "", "DAILY")
    }

    companion object
}
