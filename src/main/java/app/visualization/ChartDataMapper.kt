package app.visualization

import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.DataGroupBy
import com.zennetec.sdk.rest.models.visualization.Element
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import java.security.SecureRandom
import java.util.Random

/**
 * Base for mappers that turn a visualization response into chart series items and metadata;
 * dataItems and categories are reassigned, not appended to, by the builders.
 */
abstract class ChartDataMapper<E : IDataSet<*>?, T> : DataProvider<E?, T> {
    var dataItems: MutableList<ChartSeriesItem> = ArrayList()
    var categories: MutableList<ChartCategory> = ArrayList()

    /**
     * Builds a single list of [ChartSeriesItem]s for a grouped-by axis.
     *
     * @param field      The display label of this axis (e.g. "type").
     * @param elements   Elements present in this axis (e.g. `"Bug"`, `"User Story"`).
     *                   Each element becomes one item.
     * @param resolvedColor  Palette colour list from the visualization response.
     * @param fixedColor     Fixed colour assignments from the visualization response.
     * @param colorConfig    The colour configuration mode string.
     *
     * @return A flat list of [ChartSeriesItem]s – one per element,
     *         with [ChartSeriesItem.axisKey] identifying which axis each item belongs to.
     */
    open fun buildSeriesItems(
        field: String,
        elements: List<Element>?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String
    ): List<ChartSeriesItem> {
        val result: MutableList<ChartSeriesItem> = ArrayList()

        // Elements without an id map to an empty string here, so they can only match a fixed
        // colour whose value is that same empty string.
        val elementIds = elements?.map { it.id ?: "" }
        val resolvedColors = resolveColors(field, elementIds, resolvedColor, fixedColor, colorConfig)
        // resolvedColors has one entry per element, in the same order, so elementIndex indexes it
        // directly; a null elements list yields an empty result.
        elements?.forEachIndexed { elementIndex, element ->
            val firstSeries = element.series?.firstOrNull()

            // Only the first series of an element is read; any further series of that element add
            // no items.
            if(firstSeries != null) {
                result.add(
                    ChartSeriesItem(
                        id = firstSeries.id,
                        label = element.label,
                        type = firstSeries.type ?: "",
                        defaultColor = resolvedColors[elementIndex],
                        field = field,
                        elementId = element.id,
                        eventData = element.eventData
                    )
                )
            }else{
                // Without a series the element id becomes the item id and elementId stays null, so
                // callers cannot tell this item apart by group.
                result.add(
                    ChartSeriesItem(
                        id = element.id,
                        label = element.label,
                        type = "",
                        defaultColor = resolvedColors[elementIndex],
                        field = field,
                        elementId = null,
                        eventData = element.eventData,
                    )
                )
            }
        }
        return result
    }

    /**
     * Each channel is drawn from 0 to 255, so every channel value is a valid RGB component.
     */
    fun randomHexColor(): String {
        val random: Random = SecureRandom()
        val r = random.nextInt(256)
        val g = random.nextInt(256)
        val b = random.nextInt(256)
        return Integer.toHexString(
            ChartDataMapper2.parseRgbColor(
                "$r,$g,$b"
            )
        )
    }

    open fun resolveFieldType(visualization: Visualization): FieldType {

        // First result that carries an aggregate
        val result = visualization.data?.resultList?.find { it.response.metadata?.aggregate != null }

        // The first result with an aggregate decides the type; an unknown or missing fieldType
        // string falls back to Numeric.
        if (result?.response?.metadata?.aggregate?.fieldType != null) {
            // Match the aggregate field type with the corresponding FieldType
            val fieldType = FieldType.values().find { it.asString == result.response.metadata?.aggregate?.fieldType }
            if (fieldType != null) return fieldType
        }

        return FieldType.Numeric
    }

    abstract override fun getFormat(response: T): Format

    fun createGroupByMapping(data: List<List<String>>?, md: VisualizationDataMetadata): GroupByMapping {

        // An absent data list becomes empty, so firstArg and groupByKey end up null and no groupBy
        // is found.
        val d = data?.let { it.flatten() } ?: emptyList()

        val firstArg = d.getOrNull(0)

        // Determine groupByKey and category index based on the size of the list
        val groupByKey: String?
        val categoryIndex: Int
        // With more than two keys and no "change" entry, key 1 names the group and its categories;
        // otherwise key 0 does. For example, three keys without "change" use index 1, while two
        // keys use index 0.
        if (d.size > 2 && !d.contains("change")) {
            groupByKey = d.getOrNull(1)
            categoryIndex = 1 // Categories are in group_by[1]
        } else {
            groupByKey = firstArg
            categoryIndex = 0 // Categories are in group_by[0]
        }

        // Null when no group in md has an id equal to groupByKey; the mapping is still returned
        // with firstArg as xAxisKey.
        val groupBy: DataGroupBy? = md.groupBy.find { it.id == groupByKey }

        return GroupByMapping(groupBy, firstArg, categoryIndex)
    }

    abstract fun createChartData(visualization: Visualization): NowMetadata?

    protected open fun resolveColors(
        field: String,
        elementIds: List<String>?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String
    ): List<String> {
        val result: MutableList<String> = ArrayList()

        if (elementIds != null) {
            // Palette position; it only advances for elements that take a palette colour.
            var index = 0
            for (elementId in elementIds) {
                // Fixed colours apply only in these two modes; any other mode always takes palette
                // colours.
                if (colorConfig == "CHART_COLOR" || colorConfig == "SINGLE_COLOR") {
                    // A fixed colour for this exact (field, value) pair takes precedence.
                    val fixedColorHex = fixedColor.find {
                        // The field is lowercased before comparing, so fixed colours are expected
                        // to carry lowercase field names.
                        it.field == field.lowercase() && it.value == elementId
                    }?.hexValue
                    if (fixedColorHex != null) {
                        result.add(fixedColorHex)
                        // A fixed colour skips the palette step, so the next palette element
                        // continues from the same index.
                        continue
                    }
                }
                // Wraps back to 0 at the end of the response palette. With no response colours the
                // index keeps advancing, so each element takes the next colorPalette colour.
                val paletteSize = resolvedColor?.colors?.size ?: 0
                if (paletteSize > 0 && index >= paletteSize) index = 0
                val colour: String = resolvedColor?.colors?.getOrNull(index) ?: colorPalette.colorAt(index)
                result.add(colour)
                index++
            }
        }
        return result
    }

    /**
     * Builds the series items for every group-by axis of [metadata].
     * When no axis yields items, one item per series of [metadata] is built instead.
     */
    open fun buildDataItemsFromMetadata(
        metadata: VisualizationDataMetadata,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String
    ): List<ChartSeriesItem> {
        val result: MutableList<ChartSeriesItem> = ArrayList()
        // Items from all axes are concatenated in groupBy order, each tagged with its axis label.
        metadata.groupBy.forEach { result.addAll(buildSeriesItems(it.label, it.elements, resolvedColor, fixedColor, colorConfig)) }
        // Fallback only when no axis produced items; colours are resolved with an empty field, so
        // a fixed colour matches only entries whose field is empty.
        if (result.isEmpty()) {
            val series = metadata.series
            val resolvedColors = resolveColors("", series.map { it.id ?: "" }, resolvedColor, fixedColor, colorConfig)
            series.forEachIndexed { idx, s ->
                result.add(
                    ChartSeriesItem(
                        id = s.id,
                        label = s.label ?: "",
                        type = s.type ?: "",
                        defaultColor = resolvedColors[idx],
                        field = null,
                        elementId = null,
                        eventData = null
                    )
                )
            }
        }
        return result
    }

    /**
     * Returns the series items for a specific axis identified by [xAxisKey].
     */
    open fun buildDataItemsForAxis(
        metadata: VisualizationDataMetadata,
        xAxisKey: String?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String
    ): MutableList<ChartSeriesItem> {

        // Replaces the shared dataItems list, so earlier results are discarded even when no axis
        // matches xAxisKey.
        dataItems = mutableListOf()
        //Selects the axis named xAxisKey; stops at the first one that yields items
        for(axis in metadata.groupBy.filter { it.id == xAxisKey }){
            // addAll returns true only when items were added, so an axis with no elements lets the
            // loop try the next axis with the same id.
            if(this.dataItems.addAll(buildSeriesItems(axis.label, axis.elements, resolvedColor, fixedColor, colorConfig)))
                break
        }
        return dataItems
    }

    abstract override fun getLabels(): List<String>


    companion object

    protected val colorPalette = ColorCycle(ChartColorPalette.nowCharts)
}
