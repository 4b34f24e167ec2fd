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
import barchart.CustomBarBuffer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import kotlin.math.ceil

// Highlight-aware renderer for bar charts that handles drawing and highlighting of all rendered bars with support for various configurations
class HighlightBarRenderer(
    private val context: Context,
    private val chart: c3.a_2,
    private val animator: w2.a_2,
    private val viewPortHandler: j3.j,
    private val drawHighlightLine: Boolean = true,
    private val highlightSelectedBar: Boolean = false,
    private var justifyContent: Int = 4,
) : h3.b(chart, animator, viewPortHandler), BarCountProvider {

    companion object

    // Reusable rectangle for the bar background bounds
    private val rect = RectF()

    /**
     * The justifyContent value doubles as the bar count passed to BarJustifier.
     */
    override fun getBarCount() = justifyContent

    // Draws data on canvas, triggering bar buffer updates and delegating to parent renderer
    override fun c(canvas: Canvas?) {
        // Buffers are rebuilt on every draw so their sizes follow the current data sets and stack
        // sizes.
        g()
        super.c(canvas)
    }

    // Handles drawing of highlighted bars with an optional highlight line
    override fun e(canvas: Canvas, indices: Array<com.github.mikephil.charting.highlight.Highlight>) {
        // Get bar data for highlight calculations
        val barData = h.barData

        for (index in indices) {
            val set = barData.f(index.d())

            if (set == null || !set.M0())
                continue

            val e = set.a0(index.h(), index.j())
            if (!i(e, set))
                continue

            // Get transformer data series for position calculations
            val trans = h.a(set.K())

            // Treated as a stack only when the highlight names a stack index and the entry is
            // stacked.
            val isStackBar = index.g() >= 0 && e.w()

            // Calculate bar position based on stacking configuration
            val y1: Float
            val y2: Float
            if (isStackBar) {
                if (h.c()) {
                    y1 = e.q()
                    y2 = -e.p()
                } else {
                    // For stacked entries, the highlighted segment's range supplies the bar
                    // bounds.
                    val stackIndex = BarHighlightHelper.getStackIndex(e!!, index)
                    val j1 = e.r()[stackIndex]
                    y1 = j1.a
                    y2 = j1.b
                }
            } else {
                y1 = e.d(); y2 = 0f
            }

            // Calculate bar rendering parameters
            val barWidthHalf = barData.u() / 2f

            // Apply visual highlighting effects
            m(e.j(), y1, y2, barWidthHalf, trans)
            n(index, i_3)

            // Calculate line position for highlight
            val top = if (isStackBar) {
                // For stacks the line starts at the top of the last range instead of the highlight
                // rectangle's top.
                val max = e!!.r().last()
                val bottom = computeBarTop(e, max, trans!!, barWidthHalf, y2)
                bottom
            } else {
                i_3.top
            }

            // Draw highlighted bar if enabled
            if (highlightSelectedBar) {
                canvas.drawRect(i_3, d)
            }

            // Draw highlight line if enabled
            if (drawHighlightLine) {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 2f
                paint.color = set.H0()

                // The line runs from the bar top to y 0, the top edge of the canvas.
                canvas.drawLine(
                    i_3.centerX(),
                    top,
                    i_3.centerX(),
                    0f,
                    paint
                )
            }
        }
    }

    // Recreates the bar buffers for every data set
    override fun g() {
        val barData = h.barData
        j_3 = arrayOfNulls<x2.b>(barData.g())

        for (i in j_3.indices) {
            val set = barData.f(i) as d3.a_2
            j_3[i] = CustomBarBuffer(
                set.J0() * 4 * (if (set.E0()) set.B() else 1),
                barData.g(),
                set.E0()
            )
        }
    }

    // Draws an individual bar data set with custom styling and gradient support
    override fun k(canvas: Canvas, dataSet: d3.a_2, index: Int) {
        // Get transformer data set for position calculations
        val trans = h.a(dataSet.K())

        // Configure chart stroke styling
        l_2.color = dataSet.h()
        l_2.strokeWidth = j3.i.e(dataSet.d0())

        // Draw bar borders only when a border width is set
        val drawBorder = dataSet.d0() > 0f

        // Configure bar animation settings
        val phaseX = b.b()
        val phaseY = b.c()

        // Set bar position based on entry count
        if (dataSet.J0() > 1) {
            BarJustifier.setBarPositions(dataSet, getBarCount(), h)
        } else {
            // A lone entry gets a fixed bar width of 0.33 instead of justified positions.
            h.barData.v(0.33f)
        }

        // Draw filled background if enabled
        if (h.e()) {
            k.color = dataSet.s0()
            val barWidthHalf = h.barData.u() / 2f
            // During the X animation, only the first ceil(count * phaseX) backgrounds are drawn:
            // 10 entries at phase 0.35 gives 4.
            val count = ceil((dataSet.J0().toFloat() * phaseX).toDouble()).toInt().coerceAtMost(dataSet.J0())
            for (i in 0 until count) {
                val x = dataSet.r(i).j()
                rect.left = x - barWidthHalf
                rect.right = x + barWidthHalf
                trans.p(rect)
                // Bars left of the content area are skipped; the first one past its right edge
                // ends the loop.
                if (!a_7.C(rect.right)) continue
                if (!a_7.D(rect.left)) break
                rect.top = a_7.j()
                rect.bottom = a_7.f()
                canvas.drawRect(rect, k)
            }
        }

        // Configure bar rendering buffer
        val buffers = j_3 ?: return
        val buffer = buffers[index]
        buffer.b(phaseX, phaseY)
        buffer.g(index)
        buffer.h(h.d(dataSet.K()))
        buffer.f(h.barData.u())
        buffer.e(dataSet)
        trans.k(buffer.b)

        // Render bars with colors
        val isSingleColor = dataSet.A().size == 1
        if (isSingleColor) {
            c.color = dataSet.M()
        }

        var offset = 0
        while (offset < buffer.c()) {

            // Skip bars outside the visible area
            if (a_7.C(buffer.b[offset + 2])) {

                if (!a_7.D(buffer.b[offset]))
                    break

                if (!isSingleColor) {
                    // Set colors for multiple or stacked bars.
                    c.color = dataSet.p0(offset / 4)
                }

                (h as BarChart).highlighted?.let { highlights ->
                    val valueHighlighted = findHighlightValue(dataSet as z2.b, offset / 4)
                    // While a highlight exists, only the bar matching the first highlight's x
                    // stays opaque; all others are dimmed to alpha 50.
                    if (valueHighlighted != null && highlights.first().h() == valueHighlighted) {
                        c.alpha = 255
                    } else {
                        c.alpha = 50
                    }
                }

                // Render gradient fill when configured.
                if (dataSet.f0() != null) {
                    val gradient = dataSet.f0()
                    val x = buffer.b[offset]
                    c.shader = LinearGradient( x, buffer.b[offset + 3],
                        x, buffer.b[offset + 1],
                        gradient.b(), gradient.a(), Shader.TileMode.MIRROR
                    )
                }

                // Render multi-gradient fill when configured.
                if (dataSet.F() != null) {
                    val x = buffer.b[offset]
                    c.shader = LinearGradient(
                        x, buffer.b[offset + 3],
                        x, buffer.b[offset + 1],
                        dataSet.O0(offset / 4).b(), dataSet.O0(offset / 4).a(), Shader.TileMode.MIRROR
                    )
                }

                // Render bar and optional outline.
                canvas.drawRect(buffer.b[offset], buffer.b[offset + 1], buffer.b[offset + 2], buffer.b[offset + 3], c)
                if (drawBorder) {
                    canvas.drawRect(
                        buffer.b[offset], buffer.b[offset + 1], buffer.b[offset + 2], buffer.b[offset + 3],
                        l_2
                    )
                }
            }

            // Steps by one bar, since each bar holds four floats.
            offset += 4
        }
    }

    // Returns the x value of the entry whose entry infos contain the given flat position
    private fun findHighlightValue(dataSet: z2.b, index: Int): Float? {
        // Entries are keyed by x, so two entries sharing an x keep only the last one's infos,
        // which shifts the positions counted below.
        val entriesByX = dataSet.e1()
            .associate { it.j() to it.a() as MutableList<ChartColumnSettings> }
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
    private fun computeBarTop(e: BarEntry, lastRang: b3.j, trans: j3.g, barWidthHalf: Float, f1: Float): Float {
        val vals = RectF(e.j() - barWidthHalf, lastRang.b, e.j() + lastRang.b, f1)
        // Maps the value rectangle to pixels using the Y animation phase.
        trans.n(vals, b.c())
        val top = vals.top
        return top
    }
}
