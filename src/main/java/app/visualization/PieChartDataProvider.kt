/*
 * Turns a pie or donut visualization response into one pie data set per result, with a color and a
 * checkable category per slice. buildEntries must run first: it resets the running total, rebuilds
 * categories from the previous selection, fills labelIndex and produces entries, while
 * createChartData and getLabels then read that state. Rows from each result are matched to series
 * items by their first cell, turned into column settings, and wrapped in pie entries that carry
 * those settings as data. Unchecked categories keep a zero-value slice, so colors and positions
 * stay aligned.
 */
package app.visualization

import android.graphics.Color
import app.util.ColorUtils2
import com.github.mikephil.charting.data.PieEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Element
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import app.chart.donut.PieChartDataSetBuilder

class PieChartDataProvider : ChartDataMapper<IDataSet<PieEntry>, Visualization>() {
    /**
     * Maps each group-by element label to its 1-based position for the data set builder; entries
     * are only added or overwritten, never removed, so labels from earlier builds stay.
     */
    private val labelIndex = mutableMapOf<String, Int>()
    /**
     * Running sum of checked slice values; reset at the start of each buildEntries call.
     */
    private var totalValue = 0.0f

    /**
     * Reads the slice value from the row's second cell, so a row like ["north", "12.5"] gives
     * scale 12.5; a shorter row or a non-numeric cell throws. The series item's default color is
     * parsed into columnIndex, which later serves as both slice color and category color.
     */
    private fun buildEntry(
        table: String,
        data: List<String>,
        xConfig: ChartSeriesItem?,
        format: Format?,
        dataSourceLabel: String?,
        fieldType: FieldType,
        visualizationType: VisualizationType
    ): ChartColumnSettings {
        val entry =
            ChartColumnSettings(
                HeaderStyle.LONG_HEADER_WITH_SUBTITLE,
                fieldType,
                format,
                visualizationType,
            )

        val scale = data[1]
        entry.description = table
        entry.titleText = xConfig?.id
        entry.subtitle = dataSourceLabel
        entry.scale = scale.toFloat()
        entry.displayText = xConfig?.label ?: ""
        entry.hint = xConfig?.label ?: ""
        xConfig?.defaultColor?.let {
            entry.columnIndex = Color.parseColor(it)
        }
        return entry
    }

    /**
     * Wraps the entries in a data set, registers one category per distinct rowIndex and stamps
     * each column with the running total of checked values.
     */
    private fun buildPieData(
        list: List<PieEntry>,
        colors: List<Int>,
        oldCategories: List<ChartCategory>,
    ): IDataSet<PieEntry> {
        val categoryMap = mutableMapOf<Int, ChartCategory>()
        val dataSet =
            PieChartDataSetBuilder(
                list,
                "",
                labelIndex,
            )
        for (pieEntry in dataSet.values) {
            for (column in pieEntry.data as MutableList<ChartColumnSettings>) {
                // An empty previous selection means a first build, so every category starts
                // checked; otherwise a category stays checked only if a checked one with the same
                // title and rowIndex existed.
                var isChecked =
                    oldCategories.isEmpty() ||
                        oldCategories.any {
                            it.checked &&
                                it.title == column.displayText &&
                                it.dataSetIndex == column.rowIndex
                        }
                // Only the first column seen for a rowIndex creates a category; later ones with
                // the same rowIndex are skipped.
                if (!categoryMap.containsKey(column.rowIndex)) {
                    val category: ChartCategory =
                        ChartCategory(
                            column.rowIndex,
                            column.displayText,
                            column.displayText,
                            ColorUtils2.toHexString(column.columnIndex),
                            isChecked,
                        )
                    categoryMap[column.rowIndex] = category
                }
                // totalValue already includes every checked slice of this result and of earlier
                // results in the same build, so with checked slices of 3 and 5 in the first result
                // each column gets 8.
                column.minValue = totalValue
            }
        }
        // Appends to the shared categories list, which buildEntries cleared at its start.
        categories.addAll(categoryMap.values.toMutableList())

        dataSet.setColors(colors)
        dataSet.setDrawIcons(false)
        dataSet.selectionShift = 5f
        dataSet.isHighlightEnabled = true
        return dataSet
    }

    /**
     * For elements labelled A and B this stores A to 1 and B to 2; a repeated label keeps the
     * later position.
     */
    private fun indexLabels(groupByElements: List<Element>) {
        groupByElements.forEachIndexed { index, element ->
            labelIndex.put(element.label, index + 1)
        }
    }

    /**
     * Reads labels and categories produced by the last buildEntries call, so calling it first
     * yields empty lists. The title falls back to the first source label when the first series
     * title is null or empty.
     */
    override fun createChartData(
        visualization: Visualization,
    ): NowMetadata {
        val headerTitle = visualization.metadata.properties?.headerTitle ?: ""
        val type = visualization.type
        val showTotalValue = visualization.metadata.properties?.showTotalValue ?: false
        val isDonutChart = visualization.metadata.type == VisualizationType.DONUT
        val isTrimElement = visualization.metadata.properties?.showMetricLabel ?: false

        val title =
            with(ChartDataMapper2) {
                val title = visualization.buildSeriesTitle(0, false)
                if (title.isNullOrEmpty()) {
                    visualization.getSourceLabel(0)
                } else {
                    title
                }
            }

        val format = getFormat(visualization)
        val xAxisTitle = visualization.metadata.properties?.yAxisTitle
        val yAxisTitle = visualization.metadata.properties?.xAxisTitle
        val labels = getLabels()
        val categories = this.categories
        val fieldType = resolveFieldType(visualization)
        return NowPieMetadata(
            showTotalValue,
            isDonutChart,
            isTrimElement,
            labels,
            title,
            format,
            xAxisTitle,
            yAxisTitle,
            categories,
            fieldType,
            headerTitle,
            type ?: VisualizationType.UNKNOWN,
        )
    }

    /**
     * One label per data item, in data item order.
     */
    override fun getLabels(): List<String> = dataItems.map { it.label }.toMutableList()

    /**
     * In CHART_COLOR or SINGLE_COLOR mode, an element with a fixed color for the lowercased field
     * and its id uses that color without advancing the index. Other elements take the resolved
     * color at the current index, or the palette color there. Without custom colors the index
     * wraps to 0 past the resolved list, so two resolved colors over three ids give indices 0, 1,
     * 0, and with no resolved colors every element gets palette color 0.
     */
    protected override fun resolveColors(
        field: String,
        elementIds: List<String>?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String,
    ): List<String> {
        val colors = mutableListOf<String>()
        var colorIndex = 0
        elementIds?.forEach { elementId ->
            val usingCustomColors =
                colorConfig == "CHART_COLOR" || colorConfig == "SINGLE_COLOR"
            if (usingCustomColors) {
                val colorHex =
                    fixedColor
                        .firstOrNull { color ->
                            color.field == field.lowercase() &&
                                color.value == elementId
                        }
                        ?.hexValue
                if (colorHex != null) {
                    colors.add(colorHex)
                    return@forEach // index must not increment if a fixed color was used
                }
            }
            if (!usingCustomColors && colorIndex >= (resolvedColor?.colors?.size ?: 0)) {
                colorIndex = 0
            }
            val color =
                resolvedColor?.colors?.getOrNull(colorIndex)
                    ?: colorPalette.colorAt(colorIndex)
            colors.add(color)
            colorIndex++
        }
        return colors
    }

    /**
     * Uses the first result's format, or a zero-decimal default when there is none.
     */
    override fun getFormat(response: Visualization): Format {
        val format = response.data?.resultList?.firstOrNull()?.response?.metadata?.format
        return format ?: Format(0, "", "DAILY")
    }

    override fun buildEntries(response: Visualization): List<IDataSet<PieEntry>> {
        val dataSets = mutableListOf<IDataSet<PieEntry>>()
        // Reused across results and cleared after each data set is built, so every data set gets
        // only its own colors.
        val colors = mutableListOf<Int>()
        // Name of the color source type, compared against CHART_COLOR and SINGLE_COLOR in
        // resolveColors; empty when unset.
        val scoreConfig = response.metadata.properties?.colorConfig?.sourceType?.name ?: ""

        // Copies the current selection before clearing, since the checked state of each new slice
        // and category is derived from it.
        val oldCategories = categories.map { ChartCategory(it.dataSetIndex, it.title, it.dataSetKey, it.color, it.checked, it.resultIndex) }
        categories.clear()
        totalValue = 0.0f
        response.data?.resultList?.forEachIndexed { index, result ->
            val resultResponse = result.response
            val metaData = resultResponse.metadata

            // Results with other metadata types produce no data set, so the returned list can be
            // shorter than the result list.
            if (metaData is VisualizationDataMetadata) {
                val groupBy = createGroupByMapping(resultResponse.data, metaData)
                val entries: MutableList<PieEntry> = mutableListOf()
                val title =
                    with(ChartDataMapper2) {
                        response.buildSeriesTitle(
                        index,
                        false,
                    ) }
                groupBy.groupBy?.elements?.let { indexLabels(it) }

                val table: String = metaData.eventData?.table ?: ""
                // Each series item collects the data rows whose first cell equals its id; drop(1)
                // skips the header row.
                buildDataItemsForAxis(
                    metaData,
                    groupBy.xAxisKey,
                    with(ChartDataMapper2) { response.getMetricColor(0) },
                    response.colors.fixedColorList ?: emptyList(),
                    scoreConfig,
                ).let { items ->

                    items.mapIndexed { itemIndex, xConfig ->
                        result.response.data
                            ?.drop(1)
                            ?.filter { value -> value.first() == xConfig.id }
                            ?.map { row ->
                                buildEntry(
                                    table,
                                    row,
                                    xConfig,
                                    metaData.format,
                                    title.takeIf { !it.isNullOrEmpty() }
                                        ?: with(ChartDataMapper2) { response.getSourceLabel(index) },
                                    resolveFieldType(response),
                                    visualizationType = response.type ?: VisualizationType.UNKNOWN,
                                ).apply {
                                    // Series positions are 1-based.
                                    seriesIndex = itemIndex + 1
                                    val isChecked =
                                        oldCategories.isEmpty() ||
                                            oldCategories.any { category ->
                                                category.checked &&
                                                    category.title == displayText &&
                                                    category.dataSetIndex == rowIndex
                                            }
                                    // unchecked categories keep their slice with a zero value
                                    val value =
                                        if (isChecked) {
                                            scale
                                        } else {
                                            0f
                                        }
                                    entries.add(
                                        PieEntry(
                                            value,
                                            displayText,
                                            mutableListOf(this),
                                        ),
                                    )
                                    // One color per entry, in entry order, so the data set's color
                                    // list lines up with its slices.
                                    colors.add(columnIndex)
                                    // Only checked slices count toward the total that buildPieData
                                    // writes into each column.
                                    if (isChecked) {
                                        totalValue += scale
                                    }
                                }
                            }
                    }
                }
                // A copy is passed because colors is cleared right after for the next result.
                dataSets.add(buildPieData(entries, colors.toList(), oldCategories))
                colors.clear()
            }
        }
        return dataSets
    }
}
