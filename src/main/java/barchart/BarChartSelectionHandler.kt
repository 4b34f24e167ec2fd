/*
 * Handles taps on the stacked bar chart and keeps a selection across rebinds. A tap on a non-zero
 * bar goes to updateSelectedValue, which finds the data-series entry behind the tapped segment
 * with findDataSeriesEntry. It saves a copy of the bar that carries only that entry, and it
 * highlights both barChart and barChartViewer. After a rebind, restoreHighlight reads the saved
 * point back. It finds the matching segment in the current data with findStackedEntry and
 * highlights it again. The x label then shows the x display value and the series label.
 */
package barchart

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.LiveData
import app.chart.ChartInteractionListener
import app.chart.ChartSelectedPoint
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.StackedBarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import app.databinding2.ChartDashboardBinding
import app.state.ThemeColors

internal class BarChartSelectionHandler(
    binding: ChartDashboardBinding,
    themeColorsLiveData: LiveData<ThemeColors>,
    chartAccessibilityEnabled: Boolean,
    chartListener: ChartInteractionListener,
    scaleX: Float?,
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?,
    chartCategoriesState: List<ChartCategory>?,
    isDarkTheme: Boolean
) : BarChartReportView(
    binding,
    themeColorsLiveData,
    chartAccessibilityEnabled,
    chartListener,
    scaleX,
    sparklineScaleX,
    selectedEntry,
    chartCategoriesState,
    isDarkTheme
) {

    override fun setChartSelectionListener(report: BarReportModel) {
        barChart.setOnChartValueSelectedListener(object : com.github.mikephil.charting.listener.OnChartValueSelectedListener {
            override fun onNothingSelected() {
                clearHighlight()
            }

            override fun onValueSelected(e: Entry?, h: com.github.mikephil.charting.highlight.Highlight?) {
                // A bar whose summed y is exactly 0 is handled like an empty tap, so the selection
                // panel is cleared instead of showing a zero value.
                if (e != null && e.y != 0f) {
                    placeholderTextView?.visibility = View.GONE
                    yValueView.visibility = View.VISIBLE
                    barChart.setDrawMarkers(true)
                    updateSelectedValue(report, e, h)
                } else {
                    clearHighlight()
                }
            }
        })
    }

    /**
     * The entry's data is either one BarDataSeriesEntry or a list of per-segment entries, in the
     * order BarEntryBuilder stacks them. A stack index of -1 means no particular segment was hit,
     * and that is resolved only when the list has exactly one element. For example, stackIndex 1
     * on a three-value bar returns the second list element.
     */
    override fun findDataSeriesEntry(e: Entry?, high: com.github.mikephil.charting.highlight.Highlight?): DataSeriesEntry? {
        if (e == null || high == null || e !is BarEntry) return null
        // A stack index at or past the number of y values cannot name a segment of this bar, so
        // nothing is resolved.
        if (high.stackIndex >= e.yVals.size) {
            return null
        }
        return if (e.data is BarDataSeriesEntry) {
            e.data as BarDataSeriesEntry
        } else {
            val stackedEntries = e.data as List<*>
            if (high.stackIndex == -1 && stackedEntries.size == 1) {
                stackedEntries.first() as DataSeriesEntry
            } else {
                stackedEntries[high.stackIndex] as DataSeriesEntry
            }
        }
    }

    override fun updateSelectedValue(report: BarReportModel, e: Entry, highlight: com.github.mikephil.charting.highlight.Highlight?) {
        val barEntry = e as BarEntry
        val entry = findDataSeriesEntry(e, highlight) ?: return
        updateSelectedValue(report, entry)
        // The copy leaves the chart's own entry, with its full segment list, untouched; only the
        // saved point carries the single resolved entry.
        val tempEntry = (barEntry.copy()).also {
            it.data = entry
        }
        setSelectedEntry(ChartSelectedPoint(tempEntry, highlight))
        barChart.highlightValue(highlight)
        barChartViewer.highlightValue(highlight)
    }

    override fun restoreHighlight(report: BarReportModel) {
        if (getSelectedEntry() == null) return
        val (entry, highlight) = getSelectedEntry() ?: return
        if (entry == null || highlight == null) return
        val data = barChart.barData
        // A saved selection that does not resolve to a stacked segment is not restored.
        val selected = findDataSeriesEntry(entry, highlight)
                as? StackedBarDataSeriesEntry ?: return
        // Looks up the bar now at the saved x in the first data set, so the segment list comes
        // from the current build rather than the saved copy.
        val selectedBarEntry = (data.dataSets.first() as com.github.mikephil.charting.interfaces.datasets.IBarDataSet).getEntryForXValue(
            entry.x, entry.y
        )
        // The segment is matched by value in findStackedEntry, so a rebuilt entry with the same x,
        // y and data-set key counts as the same selection.
        val stackedEntry = findStackedEntry(selectedBarEntry, selected) ?: return
        barChart.setDrawMarkers(true)
        // Both charts are highlighted with the matched segment's stacked index, so the main chart
        // and the viewer stay in step.
        barChart.highlightValue(entry.x, highlight.dataSetIndex, stackedEntry.getStackedIndex())
        val barChartViewer = barChartViewer
        barChartViewer.highlightValue(entry.x, highlight.dataSetIndex, stackedEntry.getStackedIndex())
        setSelectionPanelVisible(true)
        updateSelectedValue(report, stackedEntry)
    }

    @SuppressLint("SetTextI18n")
    override fun updateSelectedValue(report: TimeSeriesReportModel, selectedEntry: DataSeriesEntry) {
        super.updateSelectedValue(report, selectedEntry)
        // A series with no config gives an empty label.
        val config = report.seriesConfig[selectedEntry.getDataSetKey()]
        val seriesLabel = config?.label ?: ""

        // For example, "Revenue" yields "Jan (Revenue)", while "Revenue (USD)" already has a
        // bracket and yields "Jan Revenue (USD)".
        if (seriesLabel.contains("(")) {
            xValueView.text = "${selectedEntry.getXDisplayValue()} ${seriesLabel}"
        } else {
            xValueView.text = "${selectedEntry.getXDisplayValue()} ($seriesLabel)"
        }
    }

    fun findStackedEntry(
        barEntry: BarEntry, data: DataSeriesEntry
    ): StackedBarDataSeriesEntry? {
        // Only stacked bars carry a list; any other data means there is no segment to match.
        if (barEntry.data !is List<*>) return null
        // Returns the first segment whose x value, y value and data-set key all equal those of
        // data, or null when none does.
        return (barEntry.data as List<*>).find {
            val stackedEntry = it as StackedBarDataSeriesEntry
            stackedEntry.getXValue() == data.getXValue()
                    && stackedEntry.getYValue() == data.getYValue()
                    && stackedEntry.getDataSetKey() == data.getDataSetKey()
        } as StackedBarDataSeriesEntry?
    }

    /**
     * The tooltip and categories are added after the base binding has set up the chart.
     */
    override fun bindReport(report: BarReportModel, doAnimation: Boolean) {
        super.bindReport(report, doAnimation)
        addTooltip(report)
        bindCategories(report)
    }
}
