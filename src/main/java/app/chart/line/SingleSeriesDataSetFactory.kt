package app.chart.line

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import android.content.Context
import app.chart.createSeriesGradient
import app.chart.getSeriesColor
import app.chart.toSeriesEntries
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.data.LineDataSet as m

//provides line datasets for charts with a single series and gradient coloring
class SingleSeriesDataSetFactory(
    private var context: Context,
    private val accessibilityEnabled: Boolean,
    private val themeColors: ThemeColors?
) : TimeSeriesDataSetProvider {

    override fun createDataSets(
        report: TimeSeriesReportModel,
        lineWidth: Float,
        lineColor: Int,
        highLightColor: Int,
    ): List<ILineDataSet> {
        // Always returns exactly one data set built from series 0, whatever the report contains.
        return m(report.toSeriesEntries(), report.getDataSeriesLabel(0)).apply {
            val seriesColor = getSeriesColor(report, context, accessibilityEnabled, themeColors)
            // The gradient and the line color both take the accessibility flag and theme colors,
            // so they are derived under the same settings.
            j1(report.createSeriesGradient(context, accessibilityEnabled, themeColors))
            g1(highLightColor)
            h1(false)
            T0(seriesColor)
            k1(lineWidth)
            W0(false)
            n1(false)
            // Unlike the multi-series path, this call is passed true, alongside the gradient set
            // just above.
            i1(true)

            val dataSeriesType = report.getDataSeriesType(0)
            if (dataSeriesType == DataSeriesType.Spline) {
                o1(m.a_2.HORIZONTAL_BEZIER)
            } else if (dataSeriesType == DataSeriesType.StepLine) {
                o1(m.a_2.STEPPED)
            }
        }.let(::listOf)
    }
}
