/*
 * Puts a dashboard card into its empty state. When the report is empty, it hides the line chart,
 * the footer and both summary headers, then shows the error message view with the empty-state text
 * at a size read once from resources.
 */
package app.chart

import android.view.View

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

import app.databinding2.ChartDashboardBinding
import app.res.R

class ChartReportBinder(private var binding: ChartDashboardBinding) {

    // Text size of the empty-state message
    private val errorTextSize = binding.root.context.resources.getInteger(R.integer.chartErrorTextSize)

    /**
     * Bind empty state
     */
    fun bindReport(report: ChartReportModel, toDoAnimation: Boolean) {
        // The chart's no-data text is cleared for every report, empty or not; a non-empty report
        // changes nothing else.
        binding.lineChart.setNoDataText("")

        // empty state
        if (report.isEmpty) {
            binding.lineChart.visibility = View.GONE
            binding.footerRow?.visibility = View.GONE
            binding.headerLayoutPaScore.summary.visibility = View.GONE
            binding.headerLayoutTimeSeries.summary.visibility = View.GONE
            binding.chartErrorMessageView.apply {
                text =
                    binding.root.context.resources.getString(R.string.chart_empty_state_message)
                setTextSize(errorTextSize.toFloat())
                visibility = View.VISIBLE
            }

        }

    }

}
