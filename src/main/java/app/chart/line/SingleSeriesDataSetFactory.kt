/*
 * Builds a single filled line data set from a time-series report and returns it in a one-element
 * list. The report supplies the entries, the label and type of series 0, and a line color and fill
 * gradient based on the accessibility flag and optional theme colors. The caller's width and
 * highlight color are applied on top.
 */
package app.chart.line

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import android.content.Context
import app.chart.createSeriesGradient
import app.chart.getSeriesColor
import app.chart.toSeriesEntries
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.data.LineDataSet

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
        // The entries come from the report's default series conversion, while the label is read
        // from series index 0; let(::listOf) wraps the finished set as the only list element.
        return LineDataSet(report.toSeriesEntries(), report.getDataSeriesLabel(0)).apply {
            val seriesColor = report.getSeriesColor(context, accessibilityEnabled, themeColors)
            // The gradient is built from the same context, accessibility flag and theme colors as
            // the line color so fill and line match; it only shows because setDrawFilled(true) is
            // set below.
            setFillDrawable(report.createSeriesGradient(context, accessibilityEnabled, themeColors))
            setHighLightColor(highLightColor)
            setDrawHorizontalHighlightIndicator(false)
            setColor(seriesColor)
            setLineWidth(lineWidth)
            setDrawValues(false)
            // With values and circles off, only the line, its fill and the vertical highlight are
            // drawn.
            setDrawCircles(false)
            setDrawFilled(true)

            // Only Spline and StepLine change the mode; any other type keeps LineDataSet's default
            // mode.
            val dataSeriesType = report.getDataSeriesType(0)
            if (dataSeriesType == DataSeriesType.Spline) {
                setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
            } else if (dataSeriesType == DataSeriesType.StepLine) {
                setMode(LineDataSet.Mode.STEPPED)
            }
        }.let(::listOf)
    }
}
