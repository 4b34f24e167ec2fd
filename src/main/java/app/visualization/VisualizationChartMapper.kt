/*
 * Builds one stacked MPAndroidChart bar data set, plus chart labels and legend categories, from a
 * Visualization response. buildEntries drives the flow. collectSeries fills the inherited
 * dataItems (one per x value), seriesConfigs and categoryIndexByKey. groupDataByXValue then
 * gathers rows per x value and result, and each group becomes one stack segment of a BarEntry.
 * buildDataSets reorders the bars, hides unchecked values and rewrites dataItems and categories,
 * which createChartData later reads. The lists and maps persist between calls, and ids already
 * present are not added again.
 */
package app.visualization

import android.graphics.Color

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Element
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.Result
import com.zennetec.sdk.rest.models.visualization.SortByField
import com.zennetec.sdk.rest.models.visualization.SortByOrder
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationProperties
import com.zennetec.sdk.rest.models.visualization.VisualizationType

import app.util.ColorUtils2

import app.chart.summary.IndexMapper

import barchart.PatternBarDataSet

import com.github.mikephil.charting.data.BarDataSet

/**
 * Maps a [Visualization] response to bar chart data sets.
 */
internal class VisualizationChartMapper : ChartDataMapper<BarDataSet, Visualization>() {

    /**
     * Series (category) items built from result metadata. collectSeries appends only ids not yet
     * present, and addDataPoint and createEntryInfo look items up here by id for titles, queries
     * and colours.
     */
    private val seriesConfigs: MutableList<ChartSeriesItem> = mutableListOf()
    /**
     * Maps a group element id to its 1-based position in its group's element list, and
     * createEntryInfo copies that position into dataSetIndex. A later result overwrites the
     * position for an id it shares with an earlier one.
     */
    private val categoryIndexByKey: MutableMap<String, Int> = mutableMapOf()
    private val lock = Any()

    /**
     * Decides whether buildDataSets may sort. More than one result always counts, while a single
     * result (or none) counts only when some row has more than two columns. Example: one result
     * with rows [x, value] gives false; two results give true.
     */
    private fun hasMultiPointData(result: List<Result>): Boolean {
        if (result.size <= 1) {
            return result.any { it.response.data?.any { it.size > 2 } == true } && true
        }
        return true
    }

    /**
     * Reorders dataItems by the first appearance of their id in the first column of this result's
     * rows, skipping the header row. Example: rows b, a, b give b→0 and a→1, so dataItems [a, b,
     * c] become [c, b, a]. Ids absent from the result sort first under nullsFirst and keep their
     * relative order, since sortedWith is stable.
     */
    private fun sortSeriesByLabel(result: Result) {
        val elements = result.response.data?.drop(1)?.map { it.first() }?.distinct()
            ?: emptyList<String>()
        val indexedElements = elements.withIndex()
        val mappedElements =
                indexedElements.associate { it.value to it.index }
        val sortOrder = nullsFirst(naturalOrder<Int>())
        dataItems = dataItems.sortedWith(ValueOrderComparator(sortOrder, mappedElements)).toMutableList()
    }

    /**
     * Collects and configures data series from a visualization result.
     *
     * @param response The visualization data containing one or more results.
     */
    private fun collectSeries(response: Visualization) {
        // Iterate over each Result in the response
        response.data?.resultList?.filterNot { result -> result.response.data.isNullOrEmpty() }?.forEachIndexed { index, result ->
            val metadata =
                result.response.metadata as? VisualizationDataMetadata ?: return@forEachIndexed
            // Metric colours follow the result's place in the full list, not in the filtered one.
            val metricIndex = response.data?.resultList?.indexOfFirst { it === result } ?: index
            // The mapping supplies the key that picks the x axis group, the group-by definition,
            // and the column holding each row's category id.
            val groupMapping = createGroupByMapping(result.response.data, metadata)

            /**
             * Collect and add data items for the Axis to [dataItems].
             * Ensures data items from each result are added only if they do not already exist
             */
            groupMapping.groupBy?.elements?.let { groupElements ->
                indexGroupElements(groupByElements = groupElements)
            }

            // X axis items come only from the group whose id matches xAxisKey. An item whose id is
            // already in dataItems is skipped, so results sharing x values add each one once and
            // the earlier item stays.
            buildDataItemsForAxis(
                metadata = metadata,
                xAxisKey = groupMapping.xAxisKey,
                resolvedColor = with(ChartDataMapper2) { response.getMetricColor(metricIndex) },
                fixedColor = response.colors.fixedColorList ?: emptyList(),
                colorConfig = response.metadata.properties?.colorConfig?.sourceType?.name ?: ""
            ).forEach { item ->
                if (dataItems.none { it.id == item.id }) {
                    dataItems.add(item)
                }
            }

            /**
             * Sorts and sets data items in the series based on their labels.
             * @param result The data result used to gather series data items for sorting.
             */
            sortSeriesByLabel(result)

            /**
             * Collect and add data items for the series to [seriesConfigs].
             * Ensures data items from each result are added only if they do not already exist
             */
            var buildDataItems = buildDataItemsFromMetadata(
                metadata = metadata,
                resolvedColor = with(ChartDataMapper2) { response.getMetricColor(metricIndex) },
                fixedColor = response.colors.fixedColorList ?: emptyList(),
                colorConfig = response.metadata.properties?.colorConfig?.sourceType?.name ?: ""
            )
            // With more than one group-by definition, as many leading items as the first group has
            // elements are dropped before the rest become series configs. A null element list
            // drops none.
            if (metadata.groupBy.size > 1) {
                val elements = metadata.groupBy.first().elements
                buildDataItems = buildDataItems.drop(elements?.size ?: 0)
            }
            buildDataItems.forEach { item ->
                if (seriesConfigs.none { it.id == item.id }) {
                    seriesConfigs.add(item)
                }
            }
        }
    }

    /**
     * The first element maps to 1, the second to 2, and so on. A null id is stored under the empty
     * string.
     */
    private fun indexGroupElements(groupByElements: List<Element>) {
        groupByElements.forEachIndexed { index, element ->
            val key = element.id ?: ""
            categoryIndexByKey[key] = index + 1
        }
    }

    /**
     * Only name sorting happens here: Desc gives descending labels, and any other or null order
     * gives ascending. Every other field leaves the list as given.
     */
    private fun sortXValues(
        sortBy: SortByField?,
        sortByOrder: SortByOrder?,
        xValuesConfig: List<ChartSeriesItem>
    ): List<ChartSeriesItem> {
        return if (sortBy == SortByField.NAME) {
            if (sortByOrder == SortByOrder.Desc) {
                xValuesConfig.sortedWith(SeriesNameDescComparator()).toMutableList()
            } else {
                xValuesConfig.sortedWith(SeriesNameAscComparator()).toMutableList()
            }
        } else {
            xValuesConfig
        }
    }

    /**
     * Entries for NAME, REPORT_RANGE and CHOICE keep their incoming order. Any other field,
     * including null, sorts by y, descending only for Desc. For a stacked BarEntry y is the sum of
     * its stack values, so bars sort by their totals.
     */
    private fun sortEntries(
        sortByOrder: SortByOrder,
        sortByField: SortByField?,
        entries: List<Entry>
    ): List<Entry> {
        return if (sortByField == SortByField.NAME || sortByField == SortByField.REPORT_RANGE || sortByField == SortByField.CHOICE) {
            entries
        } else when (sortByOrder) {
            SortByOrder.Desc -> entries.sortedWith(YValueDescComparator())
            else -> entries.sortedWith(YValueAscComparator()).toList()
        }
    }

    /**
     * Builds a map from (x item, data point) to (x position, row cells) by scanning every
     * non-empty result for rows whose first column equals each x item id. The x position is the x
     * item's index in the given list, and the point's result index counts only non-empty results.
     */
    private fun groupDataByXValue(
        xValuesConfig: List<ChartSeriesItem>,
        response: Visualization
    ): Map<Pair<ChartSeriesItem, ChartDataPoint>, Pair<Int, MutableList<String>>> {
        val dataFilteredByXValue =
                mutableMapOf<
                    Pair<ChartSeriesItem, ChartDataPoint>,
                    Pair<Int, MutableList<String>>,
                >()
        xValuesConfig.forEachIndexed { xAxisIndex, xValueConfig ->
            response.data?.resultList?.filterNot { result -> result.response.data.isNullOrEmpty() }?.forEachIndexed { index, result ->
                val metadata = result.response.metadata as? VisualizationDataMetadata ?: return@forEachIndexed
                val seriesItems =
                        result.response.data?.drop(1)?.filter { it.first() == xValueConfig.id }
                val groupMapping = createGroupByMapping(result.response.data, metadata)
                // When the header row lacks a "value" column, or there is no data at all, the
                // fallback of 1 is used.
                val valueIndex =
                        result.response.data?.first()?.indexOf("value")?.takeIf { it >= 0 } ?: 1
                // The count includes results with empty data, so one filled and one empty result
                // still take the multi-result path.
                val size = response.data?.resultList?.size ?: 0
                if (size > 1) {
                    // With several results, each row is keyed by its second column as the
                    // category.
                    seriesItems?.forEach {
                        addDataPoint(
                            dataFilteredByXValue = dataFilteredByXValue,
                            index = index,
                            seriesIndex = xAxisIndex,
                            categoryKey = it[1],
                            xConfig = xValueConfig,
                            data = it,
                            categoryIndex = groupMapping.categoryIndex,
                            valueIndex = valueIndex
                        )
                    }
                } else {
                    // With one result, rows are taken in group element order and matched on the
                    // category column. Rows whose category id matches no element are left out.
                    groupMapping.groupBy?.elements?.forEach { element ->
                        seriesItems?.filter { it[groupMapping.categoryIndex] == element.id }?.forEach {
                            addDataPoint(
                                dataFilteredByXValue = dataFilteredByXValue,
                                index = index,
                                seriesIndex = xAxisIndex,
                                categoryKey = element.id ?: "",
                                xConfig = xValueConfig,
                                data = it,
                                categoryIndex = groupMapping.categoryIndex,
                                valueIndex = valueIndex
                            )
                        }
                    }
                }
            }
        }
        return dataFilteredByXValue
    }

    /**
     * A category item is looked up only for rows with more than two columns, so a row like [x,
     * value] gets a null category. An existing key matches when it has the same x item id,
     * category item id (null ids compare equal) and result index.
     */
    private fun addDataPoint(
        dataFilteredByXValue:
                MutableMap<
                        Pair<ChartSeriesItem, ChartDataPoint>,
                        Pair<Int, MutableList<String>>,
                    >,
        index: Int,
        seriesIndex: Int,
        categoryKey: String,
        xConfig: ChartSeriesItem,
        data: List<String>,
        categoryIndex: Int,
        valueIndex: Int
    ) {
        val categoryItem =
                if (data.size > 2) {
                    seriesConfigs.firstOrNull { it.id == categoryKey }
                } else {
                    null
                }
        val point = ChartDataPoint(index, categoryItem, categoryIndex, valueIndex)
        val pointKey: Pair<ChartSeriesItem, ChartDataPoint> = Pair(xConfig, point)
        val key = dataFilteredByXValue.keys.find {
            it.first.id == pointKey.first.id &&
                it.second.categoryItem?.id == pointKey.second.categoryItem?.id &&
                it.second.resultIndex == pointKey.second.resultIndex
        }
        if (key != null) {
            dataFilteredByXValue[pointKey]?.second?.addAll(data.drop(0))
        } else {
            // Without a match, a new entry stores the x position with a copy of the row's cells.
            dataFilteredByXValue[pointKey] = Pair(seriesIndex, data.toMutableList())
        }
    }

    /**
     * Adds a legend category for a dataSetIndex only once, so the first entry with that index sets
     * its title and colour. On a first build (no prior categories) it starts checked. Otherwise it
     * keeps the checked state of the prior category with the same title and index, and is
     * unchecked when none matches.
     */
    private fun ensureCategory(entryInfo: ChartColumnSettings, categoriesMap: MutableMap<Int, ChartCategory>) {
        val category = categories.firstOrNull {
            it.title == entryInfo.title && it.dataSetIndex == entryInfo.dataSetIndex
        }
        val isChecked = categories.isEmpty() || (category?.checked ?: false)
        if (!categoriesMap.containsKey(entryInfo.dataSetIndex)) {
            categoriesMap[entryInfo.dataSetIndex] = ChartCategory(
                entryInfo.dataSetIndex,
                entryInfo.title,
                entryInfo.title,
                ColorUtils2.toHexString(entryInfo.color),
                isChecked
            )
        }
    }

    /**
     * Turns the accumulated bars into one data set. It optionally sorts them, moves the Other bar
     * last and renumbers x from 0. It then hides unchecked values and collects one colour and one
     * pattern key per stack value, in bar order.
     */
    private fun buildDataSets(
        props: VisualizationProperties?,
        entries: MutableList<Entry>,
        categoriesMap: MutableMap<Int, ChartCategory>,
        isSortEnabled: Boolean
    ): List<BarDataSet> {
        val dataSets =
            emptyList<BarDataSet>().toMutableList()

        val entryColors = mutableListOf<Int>()
        val patternsKeys = mutableListOf<Int>()
        val itemsForUpdate = mutableListOf<ChartSeriesItem>()

        // Without sorting, parsedEntries is the same list object as entries, so the moves below
        // change both.
        val parsedEntries: MutableList<Entry> = if (isSortEnabled) {
            val sortOrder: SortByOrder = props?.sortByOrder ?: SortByOrder.Desc
            // A missing sort order falls back to descending.
            sortEntries(sortOrder, props?.sortBy, entries).toMutableList()
        } else {
            entries
        }

        // The "Other" entry is moved to the end of the list
        val otherIndex = dataItems.indexOfFirst { it.label == "Other" }
        if (otherIndex != -1) {
            // The entry is found by the x value id of the "Other" item in its data.
            val otherId = dataItems[otherIndex].id
            // The search runs on the unsorted entries. Each bar built by buildEntries has its own
            // x, so removing by x takes out just that bar before it is appended.
            val entry = entries.firstOrNull { e -> (e.data as? List<*>)?.any { (it as? ChartColumnSettings)?.xValueId == otherId } == true }
            if (entry != null) {
                parsedEntries.removeIf { it.x == entry.x }
                parsedEntries.add(entry)
            }
        }

        // X values are reassigned 0, 1, 2… in the final order, so a bar's x is its position.
        // Example: bars ordered [a, c, Other] after the move get x 0, 1 and 2.
        var hexColorIndex = 0f
        parsedEntries.forEach { entry ->
            entry.x = hexColorIndex
            (entry.data as MutableList<ChartColumnSettings>).forEachIndexed { arrayIndex, temp ->
                val dataItemUUID = temp.xValueId

                // categories still holds the previous build's list here and is replaced only after
                // the loop, so the check states of those earlier categories decide which values
                // are hidden.
                val category = categories.firstOrNull {
                    it.title == temp.title && it.dataSetIndex == temp.dataSetIndex
                }
                // Values of unchecked categories are hidden
                if (categories.isNotEmpty() &&
                    (category == null || !category.checked) && temp.value > 0f
                ) {
                    // A hidden value is set to zero at its own stack position, and setVals
                    // recomputes the bar's y from the changed values.
                    val barEntry = entry as BarEntry
                    barEntry.setVals(
                        barEntry.yVals.toMutableList().apply {
                            this[arrayIndex] = 0f
                        }.toFloatArray()
                    )
                }

                if (dataItemUUID != null) {
                    dataItems.firstOrNull {
                        it.id == dataItemUUID
                    }?.let { itemsForUpdate.add(it) }
                }
                // Colours and pattern keys are added once per stack value, so their order follows
                // every bar's values in turn.
                entryColors.add(temp.color)
                patternsKeys.add(temp.dataSetIndex)
            }
            hexColorIndex += 1
        }
        // The new categories come from the sorted map, so they are ordered by dataSetIndex.
        categories = categoriesMap.values.toMutableList()
        if (itemsForUpdate.isNotEmpty()) {
            // dataItems shrinks to the x items that have a bar, in bar order, so getLabels lines
            // up with the renumbered x values. If no entry carries a known x id, dataItems stays
            // as it was.
            dataItems = itemsForUpdate.distinct().toMutableList()
        }
        // The per-value colours replace the series default colours set in createDataSet, and value
        // labels are not drawn.
        createDataSet(seriesConfigs, parsedEntries.toMutableList(), patternsKeys)?.apply {
            setColors(entryColors)
            setDrawValues(false)
        }?.also { dataSets.add(it) }
        return dataSets
    }

    /**
     * Label comparators use compareValues, which orders null before any non-null value.
     */
    private class SeriesNameAscComparator : Comparator<ChartSeriesItem> {
        override fun compare(a: ChartSeriesItem, b: ChartSeriesItem): Int {
            return compareValues(a.label, b.label)
        }
    }

    private class SeriesNameDescComparator : Comparator<ChartSeriesItem> {
        override fun compare(a: ChartSeriesItem, b: ChartSeriesItem): Int {
            return compareValues(b.label, a.label)
        }
    }

    /**
     * Entry comparators order bars by their y totals.
     */
    private class YValueAscComparator : Comparator<Entry> {
        override fun compare(a: Entry, b: Entry): Int {
            return compareValues(a.y, b.y)
        }
    }

    private class YValueDescComparator : Comparator<Entry> {
        override fun compare(a: Entry, b: Entry): Int {
            return compareValues(b.y, a.y)
        }
    }

    /**
     * Orders elements by their position in the sorted element list. An element missing from the
     * map gets null, which compareValues puts first.
     */
    private class ElementOrderComparator(private val map: Map<String?, Int>?) :
            Comparator<Element> {
        override fun compare(a: Element, b: Element): Int {
            val orderA = map?.get(a.id)
            val orderB = map?.get(b.id)
            return compareValues(orderA, orderB)
        }
    }

    /**
     * Orders series items by their mapped index through the given comparator, so that comparator's
     * null rule places ids missing from the map.
     */
    private class ValueOrderComparator(
        private val comparator: Comparator<Int?>,
        private val map: Map<String, Int>
    ) :
            Comparator<ChartSeriesItem> {
        override fun compare(a: ChartSeriesItem, b: ChartSeriesItem): Int {
            val orderA = map[a.id]
            val orderB = map[b.id]
            return comparator.compare(orderA, orderB)
        }
    }

    /**
     * Builds the settings for one stack value from a row. The id comes from the category column
     * (column 1 when there is no data point) and the value from the value column (column 2 when
     * there is none). The value is parsed with toFloat, which throws on non-numeric text.
     */
    private fun createEntryInfo(
        table: String?,
        data: List<String>,
        xConfig: ChartSeriesItem?,
        seriesConfigList: List<ChartSeriesItem>,
        format: Format?,
        dataSourceLabel: String?,
        fieldType: FieldType?,
        configKey: ChartDataPoint?,
        visualizationType: VisualizationType?
    ): ChartColumnSettings {
        val entryInfo = ChartColumnSettings(HeaderStyle.NUMERIC_HEADER, fieldType ?: FieldType.Numeric, format, visualizationType ?: VisualizationType.UNKNOWN)

        entryInfo.table = table
        entryInfo.id = data[configKey?.categoryIndex ?: 1]
        entryInfo.value = data[configKey?.valueIndex ?: 2].toFloat()

        // A known group element id sets the 1-based dataSetIndex; otherwise dataSetIndex is left
        // unchanged.
        categoryIndexByKey[entryInfo.id]?.let { index ->
            entryInfo.dataSetIndex = index
        }

        // Title, query and colour come from the series config with the same id. Color.parseColor
        // throws IllegalArgumentException on a colour string it cannot read.
        seriesConfigList.firstOrNull { it.id == entryInfo.id }?.let { found ->
            entryInfo.title = found.label
            entryInfo.query = found.eventData?.query
            found.defaultColor?.let { entryInfo.color = Color.parseColor(it) }
        }

        // A non-null result label overrides the series title.
        dataSourceLabel?.let {
            entryInfo.title = it
        }

        entryInfo.xValueLabel = xConfig?.label ?: ""
        entryInfo.xValueId = xConfig?.id
        // The header row of a touched bar reads its value (scale) and name: the series' title, or for bars of one
        // series the x value's label (hint).
        entryInfo.scale = entryInfo.value
        entryInfo.displayText = entryInfo.title
        entryInfo.hint = entryInfo.xValueLabel

        return entryInfo
    }

    /**
     * Returns null unless the values are a MutableList; buildDataSets, the only caller here,
     * passes a fresh mutable copy.
     */
    private fun createDataSet(
        seriesConfigList: List<ChartSeriesItem>,
        values: List<Entry>,
        patternsKeys: List<Int>
    ): BarDataSet? =
        if (values is MutableList<Entry>) {
            // The anonymous data set also acts as an IndexMapper: getEntryIndex finds an entry
            // with indexOf in mEntries, and mapIndex turns a stack-value index into a pattern key.
            val barDataSet = object : PatternBarDataSet(values as MutableList<BarEntry>, "", patternsKeys), IndexMapper {
                override fun getEntryIndex(e: BarEntry?): Int {
                    return mEntries.indexOf(e)
                }

                // Indexes beyond the key list wrap around every 10 entries
                override fun mapIndex(index: Int): Int {
                    // Example with keys [1, 2, 1, 2]: index 3 gives 2. Index 13 wraps to 3 and
                    // gives 2. Index 17 wraps to 7, which is past the keys, and gives the last
                    // key, 2. An empty key list gives 1.
                    return if (patternsKeys.isNotEmpty()) {
                        if (index < patternsKeys.size) {
                            patternsKeys[index]
                        } else {
                            val wrappedIndex = index % 10
                            if (wrappedIndex >= patternsKeys.size) patternsKeys.last() else patternsKeys[wrappedIndex]
                        }
                    } else {
                        1
                    }
                }
            }
            barDataSet.also { dataSet ->
                dataSet.setColors(
                    seriesConfigList.map {
                        it.defaultColor?.let { color -> Color.parseColor(color) }
                    }
                )
            }
        } else {
            null
        }

    /**
     * Picks which entry of the metric colour list to use: the series (result) index, or the
     * category index when the colour source type is SINGLE_COLOR. entryInfo.color changes only
     * with more than one result, and only when that colour exists; otherwise the colour from
     * createEntryInfo stays. Example: two results, a non-SINGLE_COLOR source and series index 1
     * read colors[1] of metric 1.
     */
    private fun resolveEntryColor(
        visualization: Visualization,
        entryInfo: ChartColumnSettings,
        seriesIndex: Int,
        categoryIndex: Int
    ): Int? {
        val categoryIndex =
                if (visualization.metadata.properties?.colorConfig?.sourceType?.name != "SINGLE_COLOR") {
                    seriesIndex
                } else {
                    categoryIndex
                }
        return if ((visualization.data?.resultList?.size ?: 0) > 1) {
            val color = with(ChartDataMapper2) { visualization.getMetricColor(seriesIndex) }
            val colorValue = color?.colors?.getOrNull(categoryIndex)
            colorValue?.let { Color.parseColor(it).also { parsed -> entryInfo.color = parsed } }
        } else {
            entryInfo.color
        }
    }

    /**
     * collectSeries and groupDataByXValue run before the x items are sorted. Each group's x value
     * is therefore its position in dataItems at grouping time, and buildDataSets renumbers x
     * afterwards.
     */
    override fun buildEntries(
        response: Visualization
    ): List<BarDataSet> {
        val graphDataList = mutableListOf<Entry>()
        val categoriesMap = sortedMapOf<Int, ChartCategory>()

        collectSeries(response)

        val groupedDataByXValue =
                groupDataByXValue(
                    xValuesConfig = dataItems,
                    response = response
                )
        val metadata =
            response.data?.resultList?.lastOrNull()?.response?.metadata
                    as? VisualizationDataMetadata
        val table = metadata?.eventData?.table
        val props = response.metadata.properties
        // Sorting is enabled only when hasMultiPointData holds, and it is off when there is no
        // result list.
        val isSortEnabled = response.data?.resultList?.let { hasMultiPointData(it) } ?: false
        if (isSortEnabled) {
            dataItems =
                    sortXValues(
                            props?.sortBy,
                            props?.sortByOrder,
                            dataItems
                        )
                        .toMutableList()
        }
        // With more than one result, each bar holds one stack segment per result.
        val isStacked = (response.data?.resultList?.size ?: 0) > 1
        dataItems.mapIndexed { index, xValueConfig ->
            val filteredDataByXValues =
                    groupedDataByXValue.filterKeys { it.first.id == xValueConfig.id }
            filteredDataByXValues.forEach { groupedData ->
                val entryXValue = groupedData.value.first.toFloat()
                val configKey = groupedData.key.second
                // The result index stored in the point key was taken from a list with empty
                // results filtered out, so this lookup uses the same filtered list.
                val nonEmptyResults = response.data?.resultList?.filterNot { result -> result.response.data.isNullOrEmpty() }
                val dataPoint = nonEmptyResults?.get(groupedData.key.second.resultIndex)
                val dataPointFormat = dataPoint?.response?.metadata?.format
                val eventDataType = resolveFieldType(response)
                val entryInfo =
                    createEntryInfo(
                        table,
                        groupedData.value.second,
                        xValueConfig,
                        seriesConfigs,
                        dataPointFormat,
                        with(ChartDataMapper2) {
                            // The label is requested by the result's position in the full list,
                            // found by identity. The filtered index is used only when there is no
                            // result list.
                            response.getResultLabel(
                                response.data?.resultList?.indexOfFirst { it === dataPoint } ?: groupedData.key.second.resultIndex
                            )
                        },
                        eventDataType,
                        configKey,
                        response.type
                    )
                val entryValue = entryInfo.value
                // Stacked charts number data sets by result (result index 0 → 1, 1 → 2),
                // overriding any group element position. Unstacked charts use the x item's 1-based
                // index only while dataSetIndex is still -1.
                if (entryInfo.dataSetIndex == -1 || isStacked) {
                    entryInfo.dataSetIndex = if (isStacked) groupedData.key.second.resultIndex + 1 else index + 1
                }
                resolveEntryColor(response, entryInfo, groupedData.key.second.resultIndex, groupedData.key.second.categoryIndex)
                ensureCategory(entryInfo, categoriesMap)
                // Values with the same x join one bar: the value becomes a new stack segment and
                // its settings are appended to the entry's data, so data and values stay in the
                // same order.
                val entryIndex =
                        graphDataList.indexOfFirst { entry ->
                            entry.x == entryXValue
                        }
                if (entryIndex != -1) {
                    val entry = graphDataList[entryIndex] as BarEntry
                    val yValues = entry.yVals.toMutableList()
                    yValues.add(entryValue)
                    (entry.data as? MutableList<ChartColumnSettings>)?.add(entryInfo)
                    entry.setVals(yValues.toFloatArray())
                } else {
                    // A new bar starts with one value; its data is a mutable list so that later
                    // values can be appended.
                    val entry = BarEntry(entryXValue, listOf(entryValue).toFloatArray(), mutableListOf(entryInfo))
                    graphDataList.add(entry)
                }
            }
        }
        return buildDataSets(response.metadata.properties, graphDataList, categoriesMap, isSortEnabled)
    }

    /**
     * Reads dataItems and categories as buildEntries left them, so it gives current labels and
     * categories only after that call. The display value is the first result's label, or empty.
     */
    override fun createChartData(visualization: Visualization): NowMetadata {
        val chartName = visualization.metadata.properties?.headerTitle ?: ""
        val visualizationType = visualization.type ?: VisualizationType.UNKNOWN
        val displayValue = with(ChartDataMapper2) { visualization.getResultLabel(0) } ?: ""
        val format = getFormat(visualization)
        val yAxisTitle = visualization.metadata.properties?.yAxisTitle
        val xAxisTitle = visualization.metadata.properties?.xAxisTitle
        val chartLabels = getLabels()
        val chartCategories = categories
        val chartFieldType = resolveFieldType(visualization)

        return NowMetadata(
            chartLabels,
            displayValue,
            format,
            yAxisTitle,
            xAxisTitle,
            chartFieldType,
            chartCategories,
            chartName,
            visualizationType
        )
    }

    /**
     * Keeps only the group whose id equals xAxisKey, and applies the order of sortedElements to
     * that group's elements when sortedElements is non-empty. The loop stops at the first group
     * that adds any items.
     */
    override fun buildDataItemsForAxis(
        metadata: VisualizationDataMetadata,
        xAxisKey: String?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String
    ): MutableList<ChartSeriesItem> {
        val results = mutableListOf<ChartSeriesItem>()

        for (group in metadata.groupBy.filter { it.id == xAxisKey }) {
            val sortedElements = group.sortedElements
            val sortedGroupByElements =
                    if (!sortedElements.isNullOrEmpty()) {
                        val orderMap =
                                sortedElements
                                    .withIndex()
                                    .associate { it.value.id to it.index }

                        group.elements?.sortedWith(ElementOrderComparator(orderMap))
                    } else {
                        group.elements
                    }

            val added =
                    results.addAll(
                            buildSeriesItems(
                                    field = group.label,
                                    elements = sortedGroupByElements,
                                    resolvedColor = resolvedColor,
                                    fixedColor = fixedColor,
                                    colorConfig = colorConfig,
                                )
                    )
            if (added) break
        }

        return results
    }

    /**
     * When the first result, its metadata or its format is missing, a fixed default format is
     * returned.
     */
    override fun getFormat(
        response: Visualization
    ): Format {
        val result =
            response.data?.resultList?.firstOrNull()?.response?.metadata?.format
                ?: Format(0, "", "DAILY")
        return result
    }

    /**
     * Labels follow dataItems, which buildDataSets reorders to match the bars' x positions.
     */
    override fun getLabels(): List<String> =
        dataItems.map { it.label }

    companion object
}
