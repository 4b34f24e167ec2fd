/*
 * Extends the library bar renderer so that each highlighted bar takes its fill color from the
 * entry behind it, when that entry has one. By default it also draws a vertical line from the
 * bar's top up to the top edge of the canvas. drawHighlighted finds that entry for each highlight
 * and builds the rectangle through the inherited prepareBarHighlight and setHighlightDrawPos. For
 * stacked bars it calls computeHighlightTop to find where the line starts.
 */
package barchart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.chart.BarHighlightHelper
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.highlight.Range
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry

/**
 * drawHighlightLine turns only the vertical line on or off; the filled highlight rectangle is
 * drawn either way.
 */
open class BarRendererBase(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val drawHighlightLine: Boolean = true
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val barData = mChart.barData
        for (d1 in indices) {
            val set = barData.getDataSetByIndex(d1.dataSetIndex)
            if (set == null || !set.isHighlightEnabled) continue
            val e = set.getEntryForXValue(d1.x, d1.y)
            // Skips highlights whose entry lies outside the set's currently visible x range.
            if (!isInBoundsX(e, set)) continue
            val trans = mChart.getTransformer(set.axisDependency)
            val isStack = (d1.stackIndex >= 0 && e.isStacked)
            val data = e.data
            // An entry's data is either one DataSeriesEntry or a list with one per stack segment.
            // For a list, a stack index past the end takes the last item and -1 takes the first:
            // with 3 items, index 5 gives item 2 and -1 gives item 0.
            val entry: DataSeriesEntry? = when (data) {
                is List<*> -> {
                    // An empty list skips only this highlight; later highlights in indices are
                    // still drawn.
                    if (data.isEmpty()) continue
                    when {
                        d1.stackIndex >= data.size -> data.last() as DataSeriesEntry
                        d1.stackIndex == -1 -> data.first() as DataSeriesEntry
                        else -> data[d1.stackIndex] as DataSeriesEntry
                    }
                }
                is DataSeriesEntry -> data
                else -> null
            }
            (entry as? com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry)?.color?.let {
                mHighlightPaint.color = it
            }
            val vals: Float
            val bottom: Float
            if (isStack) {
                // Full-bar mode spans the whole stack: for segments 3, -2 and 4 the sums are 7 and
                // 2, so the rectangle runs from 7 down to -2.
                if (mChart.isHighlightFullBarEnabled) {
                    vals = e.positiveSum
                    bottom = -e.negativeSum
                } else {
                    val r = e.ranges[BarHighlightHelper.getSelectedStackIndex(e, d1)]
                    vals = r.from
                    bottom = r.to
                }
            } else {
                vals = e.y
                bottom = 0f
            }
            val x = e.x
            val barWidthHalf = barData.barWidth / 2f
            prepareBarHighlight(x, vals, bottom, barWidthHalf, trans)
            setHighlightDrawPos(d1, mBarRect)
            val top: Float
            if (isStack) {
                // For stacked bars the line starts from the upper value of the last stack range,
                // not from the highlighted segment's top.
                val lastRangeToValue = e.ranges.last()
                top = computeHighlightTop(e, lastRangeToValue, trans, barWidthHalf, bottom)
            } else {
                top = mBarRect.top
            }
            c.drawRect(mBarRect, mHighlightPaint)
            if (drawHighlightLine) {
                val borderPaint =
                    Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.STROKE
                        strokeWidth = 4f
                        color = set.highLightColor
                    }
                c.drawLine(
                    mBarRect.centerX(),
                    top,
                    mBarRect.centerX(), 0f, borderPaint
                )
            }
        }
    }

    fun computeHighlightTop(
        e: BarEntry,
        lastRang: Range,
        trans: Transformer,
        barWidthHalf: Float,
        bottom: Float
    ): Float {
        val x = e.x
        val y = lastRang.to
        val barRec = RectF(x - barWidthHalf, y, x + y, bottom)
        trans.rectToPixelPhase(barRec, mAnimator.phaseY)
        return barRec.top
    }
}
