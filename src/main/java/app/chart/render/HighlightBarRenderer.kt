package app.chart.render

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import app.chart.BarHighlightHelper
import app.visualization.ChartColumnSettings
import barchart.BarCountProvider
import barchart.BarJustifier
import barchart.BarBuffer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import kotlin.math.ceil

// Highlight-aware renderer for bar charts that handles drawing and highlighting of all rendered bars with support for various configurations
class HighlightBarRenderer(
    private val context: Context,
    private val chart: com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider,
    private val animator: com.github.mikephil.charting.animation.ChartAnimator,
    private val viewPortHandler: com.github.mikephil.charting.utils.ViewPortHandler,
    private val drawHighlightLine: Boolean = true,
    private val highlightSelectedBar: Boolean = false,
    private var justifyContent: Int = 4,
) : com.github.mikephil.charting.renderer.BarChartRenderer(chart, animator, viewPortHandler), BarCountProvider {

    companion object

    // Reusable rectangle for the bar background bounds
    private val rect = RectF()

    /**
     * The justifyContent value doubles as the bar count passed to BarJustifier.
     */
    override fun getDataSetCount() = justifyContent

    // Draws data on canvas, triggering bar buffer updates and delegating to parent renderer
    override fun drawData(canvas: Canvas) {
        // Buffers are rebuilt on every draw so their sizes follow the current data sets and stack
        // sizes.
        initBuffers()
        super.drawData(canvas)
    }

    // Handles drawing of highlighted bars with an optional highlight line
    override fun drawHighlighted(canvas: Canvas, indices: Array<com.github.mikephil.charting.highlight.Highlight>) {
        // Get bar data for highlight calculations
        val barData = mChart.barData

        for (index in indices) {
            val set = barData.getDataSetByIndex(index.dataSetIndex)

            if (set == null || !set.isHighlightEnabled)
                continue

            val e = set.getEntryForXValue(index.x, index.y)
            if (!isInBoundsX(e, set))
                continue

            // Get transformer data series for position calculations
            val trans = mChart.getTransformer(set.axisDependency)

            // Treated as a stack only when the highlight names a stack index and the entry is
            // stacked.
            val isStackBar = index.stackIndex >= 0 && e.isStacked

            // Calculate bar position based on stacking configuration
            val y1: Float
            val y2: Float
            if (isStackBar) {
                if (mChart.isHighlightFullBarEnabled) {
                    y1 = e.positiveSum
                    y2 = -e.negativeSum
                } else {
                    // For stacked entries, the highlighted segment's range supplies the bar
                    // bounds.
                    val stackIndex = BarHighlightHelper.getSelectedStackIndex(e!!, index)
                    val j1 = e.ranges[stackIndex]
                    y1 = j1.from
                    y2 = j1.to
                }
            } else {
                y1 = e.y; y2 = 0f
            }

            // Calculate bar rendering parameters
            val barWidthHalf = barData.barWidth / 2f

            // Apply visual highlighting effects
            prepareBarHighlight(e.x, y1, y2, barWidthHalf, trans)
            setHighlightDrawPos(index, mBarRect)

            // Calculate line position for highlight
            val top = if (isStackBar) {
                // For stacks the line starts at the top of the last range instead of the highlight
                // rectangle's top.
                val max = e!!.ranges.last()
                val bottom = computeBarTop(e, max, trans!!, barWidthHalf, y2)
                bottom
            } else {
                mBarRect.top
            }

            // Draw highlighted bar if enabled
            if (highlightSelectedBar) {
                canvas.drawRect(mBarRect, mHighlightPaint)
            }

            // Draw highlight line if enabled
            if (drawHighlightLine) {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 2f
                paint.color = set.highLightColor

                // The line runs from the bar top to y 0, the top edge of the canvas.
                canvas.drawLine(
                    mBarRect.centerX(),
                    top,
                    mBarRect.centerX(),
                    0f,
                    paint
                )
            }
        }
    }

    // Recreates the bar buffers for every data set
    override fun initBuffers() {
        val barData = mChart.barData
        mBarBuffers = arrayOfNulls<com.github.mikephil.charting.buffer.BarBuffer>(barData.dataSetCount)

        for (i in mBarBuffers.indices) {
            val set = barData.getDataSetByIndex(i)
            mBarBuffers[i] = BarBuffer(
                set.entryCount * 4 * (if (set.isStacked) set.stackSize else 1),
                barData.dataSetCount,
                set.isStacked
            )
        }
    }

    // Draws an individual bar data set with custom styling and gradient support
    override fun drawDataSet(canvas: Canvas, dataSet: com.github.mikephil.charting.interfaces.datasets.IBarDataSet, index: Int) {
        // Get transformer data set for position calculations
        val trans = mChart.getTransformer(dataSet.axisDependency)

        // Configure chart stroke styling
        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = com.github.mikephil.charting.utils.Utils.convertDpToPixel(dataSet.barBorderWidth)

        // Draw bar borders only when a border width is set
        val drawBorder = dataSet.barBorderWidth > 0f

        // Configure bar animation settings
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        // Set bar position based on entry count
        if (dataSet.entryCount > 1) {
            BarJustifier.setBarPositions(dataSet, getDataSetCount(), mChart)
        } else {
            // A lone entry gets a fixed bar width of 0.33 instead of justified positions.
            mChart.barData.barWidth = 0.33f
        }

        // Draw filled background if enabled
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor
            val barWidthHalf = mChart.barData.barWidth / 2f
            // During the X animation, only the first ceil(count * phaseX) backgrounds are drawn:
            // 10 entries at phase 0.35 gives 4.
            val count = ceil((dataSet.entryCount.toFloat() * phaseX).toDouble()).toInt().coerceAtMost(dataSet.entryCount)
            for (i in 0 until count) {
                val x = dataSet.getEntryForIndex(i).x
                rect.left = x - barWidthHalf
                rect.right = x + barWidthHalf
                trans.rectValueToPixel(rect)
                // Bars left of the content area are skipped; the first one past its right edge
                // ends the loop.
                if (!mViewPortHandler.isInBoundsLeft(rect.right)) continue
                if (!mViewPortHandler.isInBoundsRight(rect.left)) break
                rect.top = mViewPortHandler.contentTop()
                rect.bottom = mViewPortHandler.contentBottom()
                canvas.drawRect(rect, mShadowPaint)
            }
        }

        // Configure bar rendering buffer
        val buffers = mBarBuffers ?: return
        val buffer = buffers[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        trans.pointValuesToPixel(buffer.buffer)

        // Render bars with colors
        val isSingleColor = dataSet.colors.size == 1
        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }

        var offset = 0
        while (offset < buffer.size()) {

            // Skip bars outside the visible area
            if (mViewPortHandler.isInBoundsLeft(buffer.buffer[offset + 2])) {

                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[offset]))
                    break

                if (!isSingleColor) {
                    // Set colors for multiple or stacked bars.
                    mRenderPaint.color = dataSet.getColor(offset / 4)
                }

                (mChart as BarChart).highlighted?.let { highlights ->
                    val valueHighlighted = findHighlightValue(dataSet as com.github.mikephil.charting.data.BarDataSet, offset / 4)
                    // While a highlight exists, only the bar matching the first highlight's x
                    // stays opaque; all others are dimmed to alpha 50.
                    if (valueHighlighted != null && highlights.first().x == valueHighlighted) {
                        mRenderPaint.alpha = 255
                    } else {
                        mRenderPaint.alpha = 50
                    }
                }

                mRenderPaint.shader = null

                // Render gradient fill when configured.
                if (dataSet.gradientColor != null) {
                    val gradient = dataSet.gradientColor
                    val x = buffer.buffer[offset]
                    mRenderPaint.shader = LinearGradient( x, buffer.buffer[offset + 3],
                        x, buffer.buffer[offset + 1],
                        gradient.startColor, gradient.endColor, Shader.TileMode.MIRROR
                    )
                }

                // Render multi-gradient fill when configured.
                if (dataSet.gradientColors != null) {
                    val x = buffer.buffer[offset]
                    mRenderPaint.shader = LinearGradient(
                        x, buffer.buffer[offset + 3],
                        x, buffer.buffer[offset + 1],
                        dataSet.getGradientColor(offset / 4).startColor, dataSet.getGradientColor(offset / 4).endColor, Shader.TileMode.MIRROR
                    )
                }

                // Render bar and optional outline.
                canvas.drawRect(buffer.buffer[offset], buffer.buffer[offset + 1], buffer.buffer[offset + 2], buffer.buffer[offset + 3], mRenderPaint)
                if (drawBorder) {
                    canvas.drawRect(
                        buffer.buffer[offset], buffer.buffer[offset + 1], buffer.buffer[offset + 2], buffer.buffer[offset + 3],
                        mBarBorderPaint
                    )
                }
            }

            // Steps by one bar, since each bar holds four floats.
            offset += 4
        }
    }

    // Returns the x value of the entry whose entry infos contain the given flat position
    private fun findHighlightValue(dataSet: com.github.mikephil.charting.data.BarDataSet, index: Int): Float? {
        // Entries are keyed by x, so two entries sharing an x keep only the last one's infos,
        // which shifts the positions counted below.
        val entriesByX = dataSet.values
            .associate { it.x to it.data as MutableList<ChartColumnSettings> }
        var position = 0
        for ((x, infos) in entriesByX) {
            // Each entry info takes one flat position; with infos of sizes 2 and 3, index 3 maps
            // to the second x.
            repeat(infos.size) {
                if (position == index) return x
                position++
            }
        }
        // A null result leaves the bar dimmed whenever a highlight exists.
        return null
    }

    // Calculates the top pixel position of the stacked bar's last range.
    private fun computeBarTop(e: BarEntry, lastRang: com.github.mikephil.charting.highlight.Range, trans: com.github.mikephil.charting.utils.Transformer, barWidthHalf: Float, f1: Float): Float {
        val vals = RectF(e.x - barWidthHalf, lastRang.to, e.x + lastRang.to, f1)
        // Maps the value rectangle to pixels using the Y animation phase.
        trans.rectToPixelPhase(vals, mAnimator.phaseY)
        val top = vals.top
        return top
    }
}
