/*
 * Draws bars filled with tiled pattern drawables instead of flat colors and outlines each one with
 * a stroke in the theme's highlight color. drawData makes sure the bar buffers exist before the
 * library loop calls drawDataSet for each data set. drawDataSet places the bars through
 * BarJustifier, turns each bar into pixels and paints its pattern, which is created once per
 * mapped index and kept in drawableCache. drawHighlighted then paints the selected bar with the
 * single chart pattern at full opacity, with a border-colored line above it.
 */
package barchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import app.chart.BarHighlightHelper
import app.chart.ChartIconFactory
import app.chart.summary.IndexMapper
import app.res.R
import app.state.ThemeColors
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import timber.log.Timber
import app.upload2.getColorCompat

/**
 * justifyContent is reported as the data set count and is the value BarJustifier receives,
 * whatever the real number of sets; it defaults to 4.
 */
class PatternBarRenderer(
    private val context: Context,
    private val themeColors: ThemeColors?,
    private val patternsProvider: ChartIconFactory,
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private var justifyContent: Int = 4
) : BarRendererBase(chart, animator, viewPortHandler), BarCountProvider {
    private val highlightRect = RectF()
    /**
     * Keyed by the index from IndexMapper; entries are added on first use and never removed, so
     * they last as long as the renderer.
     */
    private var drawableCache: MutableMap<Int, BitmapDrawable> = mutableMapOf()
    /**
     * Built once at construction and reused for every highlighted bar.
     */
    private val patternDrawable =
        patternsProvider.createChartDrawable<BitmapDrawable>(ReportType.Bar, themeColors)

    /**
     * Returns a new paint on each call, used for the highlight line.
     */
    private fun createStrokePaint(): Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = context.resources.getDimension(R.dimen.default_border)
            color = context.getColorCompat(app.res.R.color.colorBorder)
        }

    override fun getDataSetCount(): Int {
        return justifyContent
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val barData = mChart.barData
        for (d1 in indices) {
            val set = barData.getDataSetByIndex(d1.dataSetIndex)
            if (set == null || !set.isHighlightEnabled) continue
            val e = set.getEntryForXValue(d1.x, d1.y)
            if(!isInBoundsX(e, set)) continue
            val trans = mChart.getTransformer(set.axisDependency)
            mHighlightPaint.color = Color.WHITE
            val isStack = (d1.stackIndex >= 0 && e.isStacked)
            val vals: Float
            val bottom: Float
            if (isStack) {
                if (mChart.isHighlightFullBarEnabled) {
                    vals = e.positiveSum
                    bottom = -e.negativeSum
                } else {
                    // Unlike the base class, this picks the segment range directly by the
                    // highlight's stack index.
                    val r = e.ranges[d1.stackIndex]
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
            // Full alpha lets the selected bar stand out, since drawDataSet dims every bar to 150
            // while the chart holds highlights.
            patternDrawable.apply {
                setBounds(
                    mBarRect.left.toInt(),
                    mBarRect.top.toInt(),
                    mBarRect.right.toInt(),
                    mBarRect.bottom.toInt()
                )
                alpha = 255
            }.draw(c)
            val top: Float
            if (isStack) {
                val lastRangeToValue = e.ranges.last()
                top = computeHighlightTop(e, lastRangeToValue, trans, barWidthHalf, bottom)
            } else {
                top = mBarRect.top
            }
            c.drawLine(mBarRect.centerX(), top, mBarRect.centerX(), 0f, createStrokePaint())
        }
    }

    override fun drawData(canvas: Canvas?) {
        // Buffers are created here only if missing, and drawDataSet recreates them on every call
        // anyway.
        if (mBarBuffers == null) initBuffers()
        super.drawData(canvas)
    }


    override fun drawDataSet(canvas: Canvas?, dataSet: IBarDataSet?, index: Int) {
        // Rebuilds the buffers for each data set so their sizes follow the current data.
        initBuffers()
        // dataSet must be non-null and, further down, must implement IndexMapper; otherwise these
        // calls throw.
        val trans = mChart.getTransformer(dataSet!!.axisDependency)

        mBarBorderPaint = BarHighlightHelper.createStrokePaint(
            context.resources.getDimension(R.dimen.default_border),
            themeColors?.highlightColor
        )

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        BarJustifier.setBarPositions(
            dataSet = dataSet,
            justifyContent = getDataSetCount(),
            barDataProvider = mChart
        )

        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor
            val barWidth = mChart.barData.barWidth
            val barWidthHalf = barWidth / 2f
            // Only the bars revealed by the x animation get a shadow: 10 entries at phaseX 0.35
            // give ceil(3.5) = 4 shadows.
            val count = Math.min(Math.ceil((dataSet.entryCount * phaseX).toDouble()).toInt(), dataSet.entryCount)
            for (i in 0 until count) {
                val x = dataSet.getEntryForIndex(i).x
                highlightRect.left = x - barWidthHalf
                highlightRect.right = x + barWidthHalf
                trans.rectValueToPixel(highlightRect)
                // Bars wholly left of the viewport are skipped, and the first bar past its right
                // edge ends the loop.
                if(!mViewPortHandler.isInBoundsLeft(highlightRect.right)) continue
                if (!mViewPortHandler.isInBoundsRight(highlightRect.left)) break
                highlightRect.top = mViewPortHandler.contentTop()
                highlightRect.bottom = mViewPortHandler.contentBottom()
                canvas!!.drawRect(highlightRect, mShadowPaint)
            }
        }
        val barBuffers = mBarBuffers ?: return
        val buffer = barBuffers[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        trans.pointValuesToPixel(buffer.buffer)
        // Each bar takes four floats, left, top, right and bottom, now in pixels. j / 4 is the
        // bar's position in the set, which IndexMapper maps to the index that picks its pattern.
        for (j in 0 until buffer.buffer.size step 4) {
            val x = (dataSet as IndexMapper).mapIndex(j / 4)
            // An exception from the left-bound check is only logged, and drawing of that bar goes
            // on.
            try {
                if (j + 2 > buffer.buffer.size) return
                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) continue
            } catch (e: Exception) {
                Timber.e(e)
            }
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) return
            val highlighted = (mChart as BarChart).highlighted
            if (dataSet.gradientColor != null) {
                val gradientColor = dataSet.gradientColor
                mRenderPaint.shader = LinearGradient(
                    buffer.buffer[j],
                    buffer.buffer[j + 3],
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    gradientColor.startColor,
                    gradientColor.endColor,
                    Shader.TileMode.MIRROR
                )
            }
            // Every bar, not only the unselected ones, is dimmed to 150 whenever the chart's
            // highlight array is non-null.
            val drawableAlpha = if (highlighted != null) 150 else 255

            // Creates the tiled drawable for x the first time that x is seen; later frames reuse
            // the cached one.
            if (drawableCache.containsKey(x)) {
                drawableCache[x]
            } else {
                drawableCache[x] = patternsProvider.createTiledDrawable(x)
            }
            // Bars with zero pixel height get neither a pattern nor a border, such as unchecked
            // categories that RegularBarSeriesBuilder sets to 0.
            if (buffer.buffer[j + 1] - buffer.buffer[j + 3] != 0f) {
                val drawable = drawableCache[x]
                drawable?.setBounds(
                    buffer.buffer[j].toInt(),
                    buffer.buffer[j + 1].toInt(),
                    buffer.buffer[j + 2].toInt(),
                    buffer.buffer[j + 3].toInt()
                )
                drawable?.alpha = drawableAlpha
                drawable?.draw(canvas as Canvas)
                // The border is drawn after the pattern so it stays on top.
                canvas?.drawRect(
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3],
                    mBarBorderPaint
                )
            }
        }
    }
}
