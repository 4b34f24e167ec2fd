/*
 * Builds MPAndroidChart pie data for a donut report. The init block gives each category an index
 * in seriesIndexes. buildPieEntries turns report rows into PieEntry objects, fills barIndices with
 * slice colours and sums totalAmount, and getDataSets styles the result into one data set. When
 * createOtherSlice is set, rows after the seventh are merged into a single "More" slice.
 * totalAmount and barIndices are rebuilt on every getDataSets call, so getTotalAmount reads 0
 * until the first call.
 */
package app.chart.donut

import app.chart.BaseTimeSeriesRenderer
import app.upload2.ViewUtils
import com.github.mikephil.charting.data.PieEntry
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.DataSeriesConfig
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import kotlin.math.abs

class DonutChart(
    report: DonutReportModel,
    defaultBarColor: Int,
    highLightColor: Int,
    categoriesState: List<ChartCategory>,
    private val moreColor: Int,
    toCreateOther: Boolean = false
) : BaseTimeSeriesRenderer<DonutReportModel>(report, defaultBarColor, highLightColor, categoriesState) {

    private val createOtherSlice: Boolean = toCreateOther
    private var totalAmount: Float = 0.0f

    init {
        // Indices run from 1 to 10 and then wrap, so an eleventh category shares index 1. With
        // createOtherSlice, i stops at 8 once seven categories are numbered, and every later row
        // maps "More" to 8: ten rows give A..G = 1..7 and More = 8.
        var i = 1
        report.seriesData.indices.forEach {
            val data = report.seriesData[it]
            if (createOtherSlice && i > MAX_VISIBLE_SLICES - 1) {
                seriesIndexes["More"] = i
            } else {
                seriesIndexes[data["x"].orEmpty()] = i++
                if (i > 10) {
                    i = 1
                }
            }
        }
    }

    // Slices past the visible limit are summed into a single "More" slice.
    private fun buildSeriesData(): List<Map<String, String>> {
        val firstConfig = report.firstSeriesConfig
        // Rows are folded only when there are eight or more, so eight rows become seven kept rows
        // plus a More slice holding the eighth. The More value sums only the first series' y key:
        // trailing values 5, 3 and 2 give "10.0".
        return if (createOtherSlice && report.seriesData.size > MAX_VISIBLE_SLICES - 1) {
            val tempSeriesData = report.seriesData.subList(0, MAX_VISIBLE_SLICES - 1).toMutableList()
            var remainingTotal = 0.0
            report.seriesData.subList(MAX_VISIBLE_SLICES - 1, report.seriesData.size).forEach {
                remainingTotal += it.getValue(firstConfig.y).toDouble()
            }

            val otherSlice = mapOf<String, String>(
                "x" to "More",
                firstConfig.y to remainingTotal.toString()
            )
            tempSeriesData.add(otherSlice)

            tempSeriesData
        } else {
            report.seriesData
        }
    }

    private fun buildPieEntries(report: DonutReportModel): MutableList<PieEntry> {
        var index = 0f
        val entries = mutableListOf<PieEntry>()

        val configs = report.seriesConfig
        val seriesData = buildSeriesData()
        // Both are reset because this runs on every getDataSets call; without the reset, repeated
        // calls would duplicate colours and inflate the total.
        barIndices.clear()
        totalAmount = 0f
        seriesData.indices.forEach { reportIndex ->
            val data = seriesData[reportIndex]
            val xAxis = data.getValue("x")
            val uncheckedItem = categoriesState.find { categoryItem -> categoryItem.dataSetKey == xAxis && !categoryItem.checked }

            // Rows whose x matches an unchecked category are skipped entirely and do not advance
            // index.
            if (uncheckedItem == null) {
                val updatedColor = report.seriesConfig.map { entry ->
                    val yAxis = entry.value.y
                    // The More row only holds the first series' y key, so only series that use
                    // that key draw it.
                    if (data.containsKey(yAxis)) {

                        val value = data.getValue(yAxis)
                        val colorVal = resolveColor(entry.value, xAxis)

                        // Negative values are drawn by magnitude, so -4 becomes a slice of 4.
                        val amount = abs(value.toFloat())
                        if (isCategoryChecked(entry.key)) {
                            // Only a drawn entry adds its colour and counts toward the total, so each
                            // slice keeps its own colour and the total is the sum of the drawn slices.
                            barIndices.add(colorVal)
                            totalAmount += amount
                            val valueIndex = configs.keys.indexOf(entry.key)
                            val pieEntry = PieEntry(
                                amount,
                                xAxis,
                                BarDataSeriesEntry(
                                    reportIndex,
                                    valueIndex,
                                    index.toString(),
                                    xAxis,
                                    value,
                                    entry.key,
                                    colorVal
                                )
                            )

                            entries.add(pieEntry)
                        }
                    }
                }

                index += 1
            }
        }
        return entries
    }

    private fun resolveColor(dataSeriesConfig: DataSeriesConfig, valueName: String): Int {
        // The per-value colour map is used only when no single colour is set; a value missing from
        // that map, such as "More", falls back to moreColor.
        val configColor = if (dataSeriesConfig.color.isEmpty() && dataSeriesConfig.colorMap.isNotEmpty()) {
            dataSeriesConfig.colorMap[valueName]
        } else {
            dataSeriesConfig.color
        }
        return if (configColor != null) ViewUtils.parseColor(configColor, defaultBarColor) else moreColor
    }

    fun getDataSets(chartAccessibilityEnabled: Boolean): List<IDataSet<PieEntry>> {
        // Entries must be built first, because building fills barIndices, which the styling step
        // then reads.
        val entries = buildPieEntries(report)
        val barDataSet = PieChartDataSetBuilder(entries, "", seriesIndexes)
        styleBarDataSet(barDataSet, barIndices)
        return listOf(barDataSet)
    }

    /**
     * Sum of the absolute values of the slices drawn in the last build.
     */
    fun getTotalAmount() = totalAmount

    companion object {
        /**
         * This count includes the More slice, so at most seven real rows stay visible.
         */
        const val MAX_VISIBLE_SLICES = 8
    }
}
