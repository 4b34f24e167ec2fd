/*
 * Draws bar data sets as a tiled bitmap pattern plus a border rectangle per bar, dimming bars that
 * do not match the current highlight. drawDataSet positions bars through BarJustifier, with
 * justifyContent as the data set count. It then feeds the base class buffer, converts it to pixels
 * and walks it four floats per bar: left, top, right, bottom. Pattern drawables come from the
 * ChartIconFactory per mapped index and are kept in drawableCache for the renderer's lifetime.
 * Highlights are drawn as a vertical line from the bar top to pixel y 0.
 */
package app.chart.render

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import app.chart.BarHighlightHelper
import app.chart.ChartIconFactory
import app.chart.summary.IndexMapper
import logging.AppLogger
import app.res.ColorIds
import app.res.ResourceIds
import app.state.ThemeColors
import app.upload2.getColorCompat
import barchart.BarCountProvider
import barchart.BarJustifier
import barchart.BarRendererBase
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ViewPortHandler

class PatternBarRenderer(
    private val context: Context,
    private val themeColors: ThemeColors?,
    private val patternsProvider: ChartIconFactory,
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private var justifyContent: Int,
) : BarRendererBase(chart, animator, viewPortHandler), BarCountProvider {
    /**
     * A null drawable is cached too: the containsKey check returns it without asking the factory
     * again.
     */
    private val drawableCache = LinkedHashMap<Int, BitmapDrawable?>()
    /**
     * 89 of 255, roughly 35 percent opacity, is used for bars that do not match the highlight.
     */
    private val highlightAlpha = 89
    private val fullAlpha = 255

    /**
     * A new anti-aliased stroke paint is built for every highlight line, in the card colour.
     */
    private fun createStrokePaint() = Paint(1).also {
        it.style = Paint.Style.STROKE
        it.strokeWidth = context.resources.getDimension(ResourceIds.highlightWidth)
        it.color = context.getColorCompat(ColorIds.colorCard)
    }

    /**
     * Each entry's data, if it is a list, claims a run of indices equal to its size, with runs
     * laid end to end. For example, x=1 holding 2 items and x=2 holding 3 items map indices 0–1 to
     * 1 and 2–4 to 2; index 5 gives null. Non-list data counts as size 0, and with duplicate x
     * values only the last entry's data is kept.
     */
    private fun findValueForIndex(dataSet: BarDataSet, index: Int): Float? {
        dataSet.values.associate { it.x to it.data as? MutableList<*> }.entries
            .fold(0) { a, e ->
                val size = e.value?.size ?: 0
                // This return leaves findValueForIndex from inside the fold lambda with the
                // matching x.
                if (index in a..<a + size) return e.key
                a + size
            }
        return null
    }

    /**
     * i is a buffer offset, so i / 4 is the bar index. The result is true only when something is
     * highlighted and that bar's x is unknown or differs from the first highlight's x; with no
     * highlight every bar is full alpha.
     */
    private fun isNotHighlighted(dataSet: IBarDataSet, i: Int): Boolean {
        val highlighted = (mChart as BarChart).highlighted
        if (highlighted != null) {
            val y = findValueForIndex(dataSet as BarDataSet, i / 4)
            if (y == null || highlighted.first().x != y) {
                return true
            }
        }
        return false
    }

    /**
     * The same value is passed to BarJustifier as the data set count.
     */
    override fun getDataSetCount() = justifyContent

    /**
     * Sets that are missing or not highlight-enabled are skipped, as are entries out of X bounds.
     * For a stacked entry with a stack index, the range spans the whole bar (positive sum to
     * negated negative sum) when full-bar highlight is on; otherwise it spans that stack's range.
     * Any other entry spans y to 0.
     */
    override fun drawHighlighted(canvas: Canvas, indices: Array<Highlight>) {
        val barData = mChart.barData
        for (high in indices) {
            val set = barData.getDataSetByIndex(high.dataSetIndex)
            if (set == null || !set.isHighlightEnabled) continue
            val e = set.getEntryForXValue(high.x, high.y)
            if (!isInBoundsX(e, set)) continue
            val trans = mChart.getTransformer(set.axisDependency)
            mHighlightPaint.color = Color.WHITE
            val inverted = high.stackIndex >= 0 && e.isStacked
            val (y1, y2) = if (inverted) {
                if (mChart.isHighlightFullBarEnabled) {
                    e.positiveSum to (-e.negativeSum)
                } else {
                    e.ranges[high.stackIndex].let { it.from to it.to }
                }
            } else e.y to 0f
            val halfWidth = barData.barWidth / 2f
            prepareBarHighlight(e.x, y1, y2, halfWidth, trans)
            setHighlightDrawPos(high, mBarRect)
            // For stacked entries, the line starts at a top computed from the last stack range;
            // otherwise it starts at the prepared highlight rect's top.
            val xTop = if (inverted) {
                val hv = e.ranges.last()
                this.computeHighlightTop(e, hv, trans, halfWidth, y2)
            } else mBarRect.top
            canvas.drawLine(mBarRect.centerX(), xTop, mBarRect.centerX(), 0f, createStrokePaint())
        }
    }

    override fun drawData(canvas: Canvas?) {
        // The buffers are created on the first draw.
        if (mBarBuffers == null) {
            initBuffers()
        }
        super.drawData(canvas)
    }

    override fun drawDataSet(canvas: Canvas?, dataSet: IBarDataSet?, index: Int) {
        // initBuffers runs again for each data set, so buffer sizes follow the current data.
        initBuffers()
        val trans = mChart.getTransformer(dataSet!!.axisDependency)
        mBarBorderPaint = BarHighlightHelper.createStrokePaint(
            context.resources.getDimension(ResourceIds.highlightWidth),
            this.themeColors?.highlightColor,
        )
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        // Positions must be set before feed copies the entries into the buffer.
        BarJustifier.setBarPositions(dataSet, this.getDataSetCount(), mChart)
        // Nothing is drawn if the buffers still do not exist.
        val buffer = (mBarBuffers ?: return)[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth((mChart.barData.barWidth))
        buffer.feed(dataSet)
        trans.pointValuesToPixel(buffer.buffer)
        val floatArray = buffer.buffer
        for (j in floatArray.indices step 4) {
            // The data set must also implement IndexMapper, otherwise this cast throws.
            val bufferIndex = (dataSet as IndexMapper).mapIndex(j / 4)
            val x2i = j + 2
            try {
                // If reading or checking the right edge throws, the exception is logged and the
                // bar is still drawn.
                if (x2i > floatArray.size) break
                val inBoundsLeft = mViewPortHandler.isInBoundsLeft(floatArray[x2i])
                if (!inBoundsLeft) continue
            } catch (viewportEx: Exception) {
                AppLogger.log(viewportEx)
            }
            val barLeft = floatArray[j]
            // The loop stops at the first bar whose left edge is past the right content edge, so
            // later bars in the buffer are not drawn.
            if (!mViewPortHandler.isInBoundsRight(barLeft)) {
                break
            }
            val isNotHighlighted = isNotHighlighted(dataSet, j)
            val alpha = if (isNotHighlighted) highlightAlpha else fullAlpha
            mBarBorderPaint.alpha = alpha
            if (dataSet.gradientColor != null) {
                val gradientColor = dataSet.gradientColor
                // The vertical gradient runs from the bar bottom (start colour) to its top (end
                // colour), mirrored beyond.
                mRenderPaint.shader = LinearGradient(
                    floatArray[j], floatArray[j + 3], floatArray[j],
                    floatArray[j + 1], gradientColor.startColor,
                    gradientColor.endColor, Shader.TileMode.MIRROR,
                )
            }
            // draw pattern
            val drawable: BitmapDrawable? =
                if (drawableCache.containsKey(bufferIndex)) drawableCache[bufferIndex]
                else drawableCache.getOrPut(bufferIndex) {
                    patternsProvider.createTiledDrawable(bufferIndex)
                }
            val bufferj1 = buffer.buffer[j + 1]
            val bufferj3 = buffer.buffer[j + 3]
            // Bars of zero pixel height get neither pattern nor border.
            if (bufferj1 - bufferj3 != 0f) {
                // Bounds are truncated to whole pixels; the border rectangle below uses the exact
                // float edges.
                drawable?.setBounds(
                    buffer.buffer[j].toInt(),
                    bufferj1.toInt(), buffer.buffer[j + 2].toInt(),
                    bufferj3.toInt(),
                )
                drawable?.alpha = alpha
                drawable?.draw(canvas as Canvas)
                canvas?.drawRect(
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3], mBarBorderPaint,
                )
            }
        }
    }
}
