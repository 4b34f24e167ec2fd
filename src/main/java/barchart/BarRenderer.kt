/*
 * Draws each bar data set. initBuffers creates one BarBuffer per set, and drawDataSet optionally
 * paints full-height shadows, then fills that set's buffer, converts it to pixels and draws every
 * bar inside the viewport with its color, gradient and border. Bars take four floats each in the
 * buffer, so rectangle k starts at offset 4k. While the chart holds a highlight, bars are painted
 * with alpha 50.
 */
package barchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil

/**
 * Renderer class that is responsible for drawing the bars.
 */
class BarRenderer(
    private val context: Context
    , chart: BarDataProvider,
    animator: ChartAnimator, viewPortHandler: ViewPortHandler, drawHighlightLine: Boolean = true,
) : BarRendererBase(
    chart, animator, viewPortHandler, drawHighlightLine,
) {

    /**
     * Reused for every shadow so drawing allocates no RectF per bar.
     */
    private val rect = RectF()

    override fun initBuffers() {

        val barData = mChart.barData
        mBarBuffers = Array(barData.dataSetCount) { i ->
            val set = barData.getDataSetByIndex(i)
            // Four floats per entry, times the stack size for stacked sets since each segment is
            // its own rectangle, e.g. 10 entries with 3 values give 120.
            BarBuffer(
                set.entryCount * 4 * (if (set.isStacked) set.stackSize else 1),
                barData.dataSetCount, set.isStacked,
            )
        }
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        mBarBorderPaint.setColor(dataSet.barBorderColor)
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.barBorderWidth))
        val drawBorder = dataSet.barBorderWidth > 0f
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.setColor(dataSet.barShadowColor)
            val barWidth = mChart.barData.barWidth / 2f
            // Under an x animation only the first part of the entries gets shadows, e.g. 10
            // entries at phase 0.35 give ceil(3.5) = 4.
            val size = minOf(
                ceil(
                    dataSet.entryCount.toFloat().toDouble() * phaseX,
                ).toInt(), dataSet.entryCount,
            )
            for (i in 0 until size) {
                val x = dataSet.getEntryForIndex(i).x
                rect.left = x - barWidth
                rect.right = x + barWidth
                trans.rectValueToPixel(rect)
                // Shadows left of the viewport are skipped; the first one past its right edge
                // stops the loop.
                if (!mViewPortHandler.isInBoundsLeft(rect.right)) continue
                if (!mViewPortHandler.isInBoundsRight(rect.left)) break
                // A shadow spans the full content height whatever the value.
                rect.top = mViewPortHandler.contentTop()
                rect.bottom = mViewPortHandler.contentBottom()
                c.drawRect(
                    rect, mShadowPaint,
                )
            }
        }

        // initialize the buffer
        val barBuffers = mBarBuffers ?: return
        val buffer = barBuffers[index]
        // Phases, set index, inversion and width are set before feed, which uses them to build the
        // rectangles.
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        // Converts in place, so the bounds checks below compare pixels.
        trans.pointValuesToPixel(buffer.buffer)
        val isSingleColor = dataSet.colors.size == 1
        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.color)
        }

        var j = 0
        while (j < buffer.size()) {
            // Skips a bar whose right edge (j + 2) lies left of the viewport and stops at the
            // first whose left edge (j) lies past its right edge.
            if (mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                    return
                }
                // Set the color for the currently drawn value.
                if (!isSingleColor) {
                    // j / 4 is the rectangle index.
                    mRenderPaint.setColor(dataSet.getColor(j / 4))
                }
                if (((mChart as BarChart).highlighted) != null) {
                    mRenderPaint.setAlpha(50)
                }
                if (dataSet.gradientColor != null) {
                    val gradientColor = dataSet.gradientColor
                    // The gradient runs vertically from the bar bottom (j + 3) to its top (j + 1).
                    mRenderPaint.setShader(
                        LinearGradient(
                            buffer.buffer[j], buffer.buffer[j + 3],
                            buffer.buffer[j], buffer.buffer[j + 1], gradientColor.startColor,
                            gradientColor.endColor, Shader.TileMode.MIRROR,
                        ),
                    )
                }
                // Applied after the single gradient, so per-bar gradients win when both are set.
                if (dataSet.gradientColors != null) {
                    mRenderPaint.setShader(
                        LinearGradient(
                            buffer.buffer[j], buffer.buffer[j + 3],
                            buffer.buffer[j], buffer.buffer[j + 1], dataSet.getGradientColor(
                                j / 4,
                            ).startColor, dataSet.getGradientColor(j / 4).endColor,
                            Shader.TileMode.MIRROR,
                        ),
                    )
                }
                c.drawRect(
                    buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                    buffer.buffer[j + 3], mRenderPaint,
                )
                if (drawBorder) {
                    c.drawRect(
                        buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                        buffer.buffer[j + 3], mBarBorderPaint,
                    )
                }
            }
            j += 4
        }
    }
}
