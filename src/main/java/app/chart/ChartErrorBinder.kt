/*
 * Replaces the chart area with an error message when a report cannot be drawn. A report whose type
 * is not a details type first has its message overwritten with the unsupported-type text. Any
 * non-empty message then hides the charts, footer and headers and shows the message view.
 */
package app.chart

import android.view.View

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

import app.databinding2.ChartDashboardBinding
import app.res.LayoutIds
import app.res.ResourceIds3

class ChartErrorBinder(private val binding: ChartDashboardBinding) {

    private val textSize = binding.root.context.resources.getInteger(LayoutIds.chartErrorTextSize)

    /**
     * bind ChartReportModel
     *
     * @param report [ChartReportModel].
     * @param toDoAnimation not used.
     */
    fun bind(report: ChartReportModel, toDoAnimation: Boolean) {

        if (report.type.isChartDetailsType().not()) {
            report.chartErrorMessage =
                    binding.root.context.getString(ResourceIds3.chartTypeNotSupported)
        }

        if (report.chartErrorMessage.isNotEmpty()) {
            // Blank no-data text stops the chart views from showing their own placeholder behind
            // the message.
            binding.lineChart.setNoDataText("")
            binding.lineChartViewer.setNoDataText("")
            binding.lineChart.visibility = View.GONE
            binding.footerRow?.visibility = View.GONE
            binding.headerLayoutTimeSeries.root.visibility = View.GONE
            binding.headerLayoutPaScore.root.visibility = View.GONE
            with(binding.chartErrorMessageView) {
                text = report.chartErrorMessage
                setTextSize(this@ChartErrorBinder.textSize.toFloat())
                visibility = View.VISIBLE
            }
        }
    }
}
