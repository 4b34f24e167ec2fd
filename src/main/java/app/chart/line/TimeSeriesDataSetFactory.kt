package app.chart.line

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import android.content.Context
import app.chart.DashLineItem
import app.chart.buildShadowOffsets
import app.chart.toSeriesEntries
import app.res.ColorIds
import app.res.ResourceIds
import app.upload2.getColorCompat
import app.util.ColorUtils2
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.data.LineDataSet

// Data set factory for time-series charts
// Creates line data sets from time series report models with support for multiple series, accessibility patterns, and rendering mode configuration
class TimeSeriesDataSetFactory(
    private var context: Context,
    private val accessibilityEnabled: Boolean,
    private val reduceEntries: Boolean
) : TimeSeriesDataSetProvider {

    // Accessibility line patterns, loaded on creation when accessibility is enabled, used to give multiple series distinct dash patterns
    lateinit var patterns: List<DashLineItem>

    init {
        if (accessibilityEnabled) {
            // patterns is assigned only here, so any read of it while accessibility is off throws
            // an uninitialized lateinit error; applyAlternatingStyles is called only under the
            // same flag.
            patterns = buildShadowOffsets(context)
        }
    }

    // Applies dash patterns and alternating stroke widths to data sets for accessibility, cycling through the patterns and toggling the stroke width after each full cycle
    private fun applyAlternatingStyles(linesData: List<LineDataSet>) {
        val dimension = context.resources.getDimension(ResourceIds.accessibilityLineWidth)
        val alternateDimension = context.resources.getDimension(ResourceIds.accessibilityLineWidthAlternate)
        var patternIndex = 0
        var strokeWidth = dimension

        // With 3 patterns and 7 series, series 0-2 get the base width, 3-5 the alternate width and
        // 6 the base width again, so a repeated dash pattern still differs by stroke width.
        linesData.forEachIndexed { index, lineDataSet ->
            lineDataSet.setColor(context.getColorCompat(ColorIds.colorPrimary))
            patterns[patternIndex].run {
                lineDataSet.enableDashedLine(getWidth(), getSpace(), 0f)
            }
            lineDataSet.setLineWidth(strokeWidth)

            patternIndex++

            if (patternIndex == patterns.size) {
                strokeWidth = if (strokeWidth == dimension) {
                    alternateDimension
                } else {
                    dimension
                }
                patternIndex = 0
            }
        }
    }

    // Applies styling configuration to a line data set based on chart configuration
    // Configures data set properties including drawing options, colors, and data series type
    private fun styleDataSet(
        dataSet: LineDataSet,
        dataSeriesType: DataSeriesType,
        lineWidth: Float,
        color: Int,
        highLightColor: Int
    ) {
        // Configure data set appearance
        dataSet.setHighLightColor(highLightColor)
        dataSet.setDrawHorizontalHighlightIndicator(false)
        dataSet.setColor(color)
        dataSet.setLineWidth(lineWidth)
        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        // The multi-series factory passes false here, while the single-series factory passes true
        // together with a gradient.
        dataSet.setDrawFilled(false)

        // Configure spline or stepped rendering if needed
        if (dataSeriesType == DataSeriesType.Spline) {
            // Series types other than Spline and StepLine keep the data set's default mode.
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        } else if (dataSeriesType == DataSeriesType.StepLine) {
            dataSet.setMode(LineDataSet.Mode.STEPPED)
        }
    }

    // Creates line data sets from a time series report model
    override fun createDataSets( report: TimeSeriesReportModel, lineWidth: Float, lineColor: Int, highLightColor: Int, ): List<ILineDataSet> {
        val linesData: MutableList<LineDataSet> = mutableListOf()

        // A null dataSourcesConfig yields an empty list rather than an error.
        report.dataSourcesConfig?.indices?.forEach { seriesIndex ->
            // Extract series configuration
            val colors = report.colors

            // Create data set from entries
            LineDataSet(report.toSeriesEntries(seriesIndex, reduceEntries), report.getDataSeriesLabel(seriesIndex)).apply {
                // Series beyond the colors list reuse the last color; an empty colors list makes
                // last() throw.
                val colorWithFallback = colors.getOrElse(seriesIndex) { colors.last() }
                // A color string that does not parse falls back to the lineColor passed in.
                val seriesColor = ColorUtils2.parseColorOrDefault(colorWithFallback, lineColor)

                // Apply styling configuration
                styleDataSet(
                    dataSet = this,
                    dataSeriesType = report.getDataSeriesType(seriesIndex),
                    lineWidth,
                    seriesColor,
                    highLightColor,
                )

                linesData.add(this)
            }
        }

        // Apply alternating stroke styles for accessibility when enabled.
        if (accessibilityEnabled) {
            // Must run after all series are styled, since it overwrites the color and width set
            // there.
            applyAlternatingStyles(linesData)
        }

        return linesData
    }
}
