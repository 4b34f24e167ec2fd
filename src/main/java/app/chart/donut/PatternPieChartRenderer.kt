/*
 * Draws a pie or donut chart whose slices are filled with bitmap pattern shaders instead of flat
 * colours, on the base renderer's bitmap canvas. drawDataSet builds each visible slice as a path:
 * an outer arc, optional rounded caps, then an inner arc, a spaced point or the centre. It fills
 * that path with the category shader from getPatternShader and outlines it with holePaint.
 * Highlighted slices are skipped there and redrawn by drawHighlighted on a circle enlarged by the
 * selection shift. slicePath, sliceBounds and the shader maps are shared across slices and frames.
 */
package app.chart.donut

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.chart.BarHighlightHelper
import app.chart.ChartIconFactory
import app.res.ResourceIds
import app.state.ThemeColors
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

open class PatternPieChartRenderer(
    private val context: Context,
    private val themeColors: ThemeColors?,
    private val patternsProvider: ChartIconFactory,
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler?
) : PieChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Only its nullness matters here. When set, drawHighlighted refills the highlighted slice with
     * getDefaultShaderFor; when null, the paint keeps whatever shader it last held.
     */
    private var selectedSlice: PieEntry? = null

    /**
     * By default this ignores the entry and data set and returns the one shared defaultShader;
     * subclasses can pick a shader per entry.
     */
    open fun getDefaultShaderFor(
        entryIndex: Int,
        chartDonutData: PieChartDataSetBuilder,
    ): BitmapShader? =
        getDefaultShader()

    fun setSelectedSlice(selectedSlice: PieEntry?) {
        this.selectedSlice = selectedSlice
    }

    /**
     * The default true routes drawHole to drawStrokedHole; false falls back to the base library's
     * hole drawing.
     */
    open fun isDrawHole(): Boolean = true

    /**
     * When true, drawHighlighted also draws holePaint over the highlighted slice path.
     */
    open fun isDrawPatternOverlay(): Boolean = false

    /**
     * Alphas use Paint's 0 to 255 scale, so the defaults of 50 for dimmed slices and 100 for
     * active ones both leave slices partly transparent.
     */
    open fun getInactiveAlpha(): Int = alphaInactive

    open fun getActiveAlpha(): Int = alphaActive

    /**
     * Returns the pattern shader of the entry's category, creating and caching it on first use.
     */
    fun getPatternShader(
        entryIndex: Int, chartDonutData: PieChartDataSetBuilder
    ): BitmapShader? {
        // The entry must carry a label, since a null label throws here. The label is the cache
        // key; categoryId is computed on every call but only used the first time a label is seen.
        val label = chartDonutData.getEntryForIndex(entryIndex).label!!
        val categoryId = chartDonutData.getCategoryId(label)
        if (shaderIdsByCategory.containsKey(label)) {
            return shadersById[shaderIdsByCategory[label]]
        }
        // Cache entries are never removed, so a label keeps the category and shader it first
        // resolved to for the renderer's lifetime. Example: labels "Rent" and "Food" both mapping
        // to 3 record 3 twice but create one shader, which both then share.
        shaderIdsByCategory[label] = categoryId
        if (!shadersById.containsKey(categoryId)) {
            shadersById[categoryId] = patternsProvider.createBitmapShader(categoryId)
        }
        return shadersById[shaderIdsByCategory[label]]
    }

    open fun getDefaultShader(): BitmapShader = defaultShader


    /**
     * Reused for every slice and highlight instead of allocating per draw; each use calls reset or
     * set before building a new shape.
     */
    private val slicePath = android.graphics.Path()
    private val sliceBounds = RectF()
    private val holePath = android.graphics.Path()

    /**
     * shadersById holds one shader per category id, and shaderIdsByCategory maps an entry label to
     * that id. getPatternShader fills both lazily.
     */
    private var shadersById: MutableMap<Int, BitmapShader> = mutableMapOf()
    private var shaderIdsByCategory: MutableMap<String, Int> = mutableMapOf()

    /**
     * Built once at construction from the pattern provider for the Pie report type and the
     * optional theme colours. It is returned by getDefaultShader and, unless overridden, by
     * getDefaultShaderFor.
     */
    private val defaultShader: BitmapShader =
        patternsProvider.createChartDrawable<BitmapShader>(ReportType.Pie, themeColors)
    /**
     * Drawn over every slice outline in drawDataSet and as the hole circle. Its alpha is rewritten
     * per slice, so the hole uses whichever alpha was set last.
     */
    private val holePaint: Paint = BarHighlightHelper.createStrokePaint(
        context.resources.getDimension(ResourceIds.donutStrokeWidth),
        themeColors?.strokeColor,
    )
    /**
     * A second paint with the inner stroke width, drawn on the same hole circle in drawStrokedHole
     * when the base hole paint is not fully transparent.
     */
    private val transparentCirclePaint: Paint = BarHighlightHelper.createStrokePaint(
        context.resources.getDimension(ResourceIds.donutInnerStrokeWidth),
        themeColors?.strokeColor,
    )

    private val alphaInactive = 50
    private val alphaActive = 100


    /**
     * Redraws each highlighted slice that drawDataSet skipped, on a circle grown by the data set's
     * selection shift. It mirrors drawDataSet's geometry but takes the start angle from the
     * chart's absoluteAngles.
     */
    override fun drawHighlighted(c: Canvas?, indices: Array<Highlight>) {
        val drawInnerArc = mChart.isDrawHoleEnabled && !mChart.isDrawSlicesUnderHoleEnabled
        // With rounded slices over a hole, drawDataSet already draws highlighted slices itself, so
        // nothing is redrawn here.
        if (drawInnerArc && mChart.isDrawRoundedSlicesEnabled) return
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        val chartAngle = mChart.rotationAngle
        val drawAngles = mChart.drawAngles
        val absoluteAngles = mChart.absoluteAngles
        val center = mChart.centerCircleBox
        val radius = mChart.radius
        // holeRadius is a percentage of the radius: a radius of 200 and a holeRadius of 50 give an
        // inner radius of 100.
        val innerRadius = if (drawInnerArc) radius * (mChart.holeRadius / 100f) else 0f

        mDrawHighlightedRectF.set(0f, 0f, 0f, 0f)
        for (highlight in indices) {
            val indexEntry = highlight.x.toInt()
            // Skips highlights whose x index has no drawn angle, so a stale highlight cannot index
            // past drawAngles.
            if (indexEntry >= drawAngles.size) continue
            val chartDonutDataSet: IPieDataSet? =
                mChart.data.getDataSetByIndex(highlight.dataSetIndex)
            if (chartDonutDataSet == null || !chartDonutDataSet.isHighlightEnabled) continue
            // Counts slices with a non-zero value. When at most one is visible, no gap is cut, so
            // a lone slice can close into a full circle.
            var activeCount = 0
            for (i in 0 until chartDonutDataSet.entryCount) {
                if (abs(chartDonutDataSet.getEntryForIndex(i).value) > Utils.FLOAT_EPSILON) activeCount++
            }
            // absoluteAngles holds cumulative end angles, so a slice starts where the previous one
            // ends; entry 0 starts at 0.
            val start = if (indexEntry == 0) 0f else absoluteAngles[indexEntry - 1] * phaseX
            val sliceSpace = if (activeCount <= 1) 0f else chartDonutDataSet.sliceSpace
            val sweep = drawAngles[indexEntry]
            val shift = chartDonutDataSet.selectionShift
            val highlightedRadius = radius + shift
            mDrawHighlightedRectF.set(mChart.circleBox)
            mDrawHighlightedRectF.inset(-shift, -shift)
            // The spaced inner termination from calculateMinimumRadiusForSpacedSlice is only used
            // for slices of at most 180°.
            val useSpace = sliceSpace > 0f && sweep <= 180f
            mRenderPaint.color = chartDonutDataSet.getColor(indexEntry)
            mRenderPaint.alpha = getActiveAlpha()
            // Converts the gap length in pixels into degrees at a given radius, with half taken
            // from each end. A 4 px gap at radius 200 is 4 / (200 × 0.01745) ≈ 1.15°, so the arc
            // starts 0.57° late and sweeps 1.15° less.
            val spaceAnglePerPixel =
                if (activeCount == 1) 0f else sliceSpace / (radius * Utils.FDEG2RAD)
            // The outer edge uses the shifted radius, so its gap angle is slightly smaller than at
            // the base radius. Sweeps that the gap would make negative are clamped to 0.
            val spaceAngleOuterRadius =
                if (activeCount == 1) 0f else sliceSpace / (highlightedRadius * Utils.FDEG2RAD)
            val arcStartAngle = chartAngle + (start + spaceAnglePerPixel / 2f) * phaseY
            var arcSweepAngle = (sweep - spaceAnglePerPixel) * phaseY
            if (arcSweepAngle < 0f) arcSweepAngle = 0f
            val arcOuterStartAngle =
                (spaceAngleOuterRadius / 2f + start) * phaseY + chartAngle
            var arcOuterSweepAngle = (sweep - spaceAngleOuterRadius) * phaseY
            if (arcOuterSweepAngle < 0f) arcOuterSweepAngle = 0f
            slicePath.reset()
            // A slice sweeping a whole multiple of 360° is drawn as a full circle instead of an
            // arc.
            if (arcSweepAngle >= 360f && arcSweepAngle % 360f <= Utils.FLOAT_EPSILON) {
                // Android is doing "mod 360"
                slicePath.addCircle(center.x, center.y, highlightedRadius, Path.Direction.CW)
            } else {
                // Starts the contour on the enlarged outer circle and follows it through
                // mDrawHighlightedRectF, which is the circle box grown by the shift on every side.
                slicePath.moveTo(
                    center.x + highlightedRadius * cos(arcOuterStartAngle * Utils.FDEG2RAD.toDouble())
                        .toFloat(),
                    center.y + highlightedRadius * sin(arcOuterStartAngle * Utils.FDEG2RAD.toDouble())
                        .toFloat()
                )
                slicePath.arcTo(mDrawHighlightedRectF, arcOuterStartAngle, arcOuterSweepAngle)
            }
            // inner termination
            var minSpacedRadius = 0f
            if (useSpace) {
                // Asks the base renderer for the minimum inner radius of a spaced slice, using the
                // unshifted radius and the slice's start point. A negative result is flipped to
                // positive below.
                minSpacedRadius = calculateMinimumRadiusForSpacedSlice(
                    center,
                    radius,
                    sweep * phaseY,
                    center.x + radius * cos(arcStartAngle * Utils.FDEG2RAD.toDouble())
                        .toFloat(),
                    center.y + radius * sin(arcStartAngle * Utils.FDEG2RAD.toDouble())
                        .toFloat(),
                    arcStartAngle,
                    arcSweepAngle
                )
            }
            // These are the bounds of the hole circle that the inner arc below is traced on.
            sliceBounds.set(
                center.x - innerRadius,
                center.y - innerRadius,
                center.x + innerRadius,
                center.y + innerRadius
            )
            // Donut case: the inner edge keeps at least the spaced minimum radius. The path runs
            // from the outer arc's end to the inner end angle, then back along the inner circle
            // with a negative sweep, so the contour closes as a ring segment.
            if (drawInnerArc && (innerRadius > 0f || useSpace)) {
                var r = innerRadius
                if (useSpace) {
                    if (minSpacedRadius < 0f) minSpacedRadius = -minSpacedRadius
                    r = max(innerRadius, minSpacedRadius)
                }
                val innerSpacePerPixel =
                    if (activeCount == 1 || r == 0f) 0f else sliceSpace / (Utils.FDEG2RAD * r)
                val innerStartAngle =
                    (start + innerSpacePerPixel / 2f) * phaseY + chartAngle
                var sweepAngleInner = (sweep - innerSpacePerPixel) * phaseY
                if (sweepAngleInner < 0f) sweepAngleInner = 0f
                val finalAngle = innerStartAngle + sweepAngleInner
                // For a full ring, the inner circle is added counter-clockwise, opposite to the
                // outer one, so the default winding fill leaves the hole empty.
                if (arcSweepAngle >= 360f && arcSweepAngle % 360f <= Utils.FLOAT_EPSILON) {
                    // Android is doing "mod 360"
                    slicePath.addCircle(center.x, center.y, r, Path.Direction.CCW)
                } else {
                    slicePath.lineTo(
                        center.x + r * cos(finalAngle * Utils.FDEG2RAD.toDouble())
                            .toFloat(),
                        center.y + r * sin(finalAngle * Utils.FDEG2RAD.toDouble())
                            .toFloat()
                    )
                    slicePath.arcTo(sliceBounds, finalAngle, -sweepAngleInner)
                }
            } else {
                // Pie case: the wedge closes toward the centre, or to the spaced point on the
                // slice's bisector. A full circle needs no inner point.
                if (arcSweepAngle % 360f > Utils.FLOAT_EPSILON) {
                    if (useSpace) {
                        val angleMiddle = arcStartAngle + arcSweepAngle / 2f
                        val arcEndPointX =
                            center.x + minSpacedRadius * cos(angleMiddle * Utils.FDEG2RAD.toDouble())
                                .toFloat()
                        val arcEndPointY =
                            center.y + minSpacedRadius * sin(angleMiddle * Utils.FDEG2RAD.toDouble())
                                .toFloat()
                        slicePath.lineTo(arcEndPointX, arcEndPointY)
                    } else {
                        slicePath.lineTo(center.x, center.y)
                    }
                }
            }
            slicePath.close()
            if (selectedSlice != null) {
                mRenderPaint.shader = getDefaultShaderFor(
                    indexEntry,
                    chartDonutDataSet as PieChartDataSetBuilder
                )
            }
            // With a shader set, the shader replaces the paint's colour, but the paint's alpha
            // still scales it, so the highlighted slice is drawn at the active alpha.
            mRenderPaint.color = Color.WHITE
            mRenderPaint.alpha = getActiveAlpha()
            // Draws into the base renderer's bitmap canvas, not the canvas argument, like the
            // other drawing in this class.
            mBitmapCanvas.drawPath(slicePath, mRenderPaint)
            if (isDrawPatternOverlay()) {
                holePaint.alpha = getActiveAlpha()
                mBitmapCanvas.drawPath(slicePath, holePaint)
            }
        }
        // centerCircleBox hands out a pooled MPPointF, which is returned to the pool once the loop
        // no longer needs it.
        MPPointF.recycleInstance(center)
    }

    /**
     * Draws every non-zero, non-highlighted slice with its category pattern and an outline; in
     * rounded mode, highlighted slices are drawn here too.
     */
    override fun drawDataSet(c: Canvas?, dataSet: IPieDataSet) {
        // angle accumulates slice angles scaled by phaseX. It is advanced for skipped slices as
        // well, so later slices keep their positions.
        var angle = 0f
        val rotationAngle = mChart.rotationAngle
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        val circleBox = mChart.circleBox
        val entryCount = dataSet.entryCount
        val drawAngles = mChart.drawAngles
        val center = mChart.centerCircleBox
        val radius = mChart.radius
        val drawInnerArc = mChart.isDrawHoleEnabled && !mChart.isDrawSlicesUnderHoleEnabled
        val userInnerRadius = if (drawInnerArc) radius * (mChart.holeRadius / 100f) else 0f
        // Rounded caps are half the ring thickness: a radius of 200 and a holeRadius of 50 give
        // (200 - 100) / 2 = 50, with cap centres 150 from the middle.
        val roundedRadius = (radius - mChart.holeRadius * radius / 100f) / 2f
        val roundedCircleBox = RectF()
        val drawRoundedSlices = drawInnerArc && mChart.isDrawRoundedSlicesEnabled
        var hasActive = 0
        for (i in 0 until entryCount) {
            if (abs(dataSet.getEntryForIndex(i).value) > Utils.FLOAT_EPSILON) hasActive++
        }
        // With at most one non-zero slice, no gap is applied.
        val sliceSpace = if (hasActive <= 1) 0f else getSliceSpace(dataSet)
        for (j in 0 until entryCount) {
            val sliceAngle = drawAngles[j]
            val entry: PieEntry = dataSet.getEntryForIndex(j)
            // Zero-valued entries get no path but still advance the angle by their drawAngles
            // share.
            if (abs(entry.value) <= Utils.FLOAT_EPSILON) {
                angle += sliceAngle * phaseX
                continue
            }
            // Highlighted slices are left for drawHighlighted, except in rounded mode, where
            // drawHighlighted returns early.
            if (mChart.needsHighlight(j) && !drawRoundedSlices) {
                angle += sliceAngle * phaseX
                continue
            }
            val accountForSliceSpacing = sliceSpace > 0f && sliceAngle <= 180f
            // While any highlight exists, every other slice is dimmed to the inactive alpha,
            // outline included. With no highlight, all slices use the active alpha.
            if (!mChart.needsHighlight(j) && mChart.highlighted != null) {
                mRenderPaint.alpha = getInactiveAlpha()
                holePaint.alpha = getInactiveAlpha()
            } else {
                mRenderPaint.color = Color.WHITE
                mRenderPaint.alpha = getActiveAlpha()
                holePaint.alpha = getActiveAlpha()
            }
            val sliceSpaceAngleOuter =
                if (hasActive == 1) 0f else sliceSpace / (Utils.FDEG2RAD * radius)
            val startAngleOuter = rotationAngle + (angle + sliceSpaceAngleOuter / 2f) * phaseY
            var sweepAngleOuter = (sliceAngle - sliceSpaceAngleOuter) * phaseY
            if (sweepAngleOuter < 0f) {
                sweepAngleOuter = 0f
            }
            slicePath.reset()
            // In rounded mode, the start cap is a circle of roundedRadius centred midway through
            // the ring at the start angle; half of it is traced before the outer arc.
            if (drawRoundedSlices) {
                val x = center.x + (radius - roundedRadius) * cos(startAngleOuter * Utils.FDEG2RAD.toDouble())
                    .toFloat()
                val y = center.y + (radius - roundedRadius) * sin(startAngleOuter * Utils.FDEG2RAD.toDouble())
                    .toFloat()
                roundedCircleBox[x - roundedRadius, y - roundedRadius, x + roundedRadius] =
                    y + roundedRadius
            }
            if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                // Android is doing "mod 360"
                slicePath.addCircle(center.x, center.y, radius, Path.Direction.CW)
            } else {
                if (drawRoundedSlices) {
                    slicePath.arcTo(roundedCircleBox, startAngleOuter + 180f, -180f)
                }
                // arcTo connects from the current point, so after a cap the outer arc joins the
                // cap's end. On an empty path it simply starts the contour.
                slicePath.arcTo(circleBox, startAngleOuter, sweepAngleOuter)
            }
            var minSpacedRadius: Float = if (accountForSliceSpacing) {
                calculateMinimumRadiusForSpacedSlice(
                    center, radius,
                    sliceAngle * phaseY,
                    center.x + radius * cos(startAngleOuter * Utils.FDEG2RAD.toDouble())
                        .toFloat(),
                    center.y + radius * sin(startAngleOuter * Utils.FDEG2RAD.toDouble())
                        .toFloat(),
                    startAngleOuter,
                    sweepAngleOuter
                )
            } else {
                0f
            }
            var innerRadius = userInnerRadius
            sliceBounds.set(
                center.x - innerRadius,
                center.y - innerRadius,
                center.x + innerRadius,
                center.y + innerRadius
            )
            // Donut case, as in drawHighlighted. In rounded mode, the end is a second half-circle
            // cap at the inner end angle instead of a line and an inner arc.
            if (drawInnerArc && (innerRadius > 0f || accountForSliceSpacing)) {
                if (accountForSliceSpacing) {
                    if (minSpacedRadius < 0f) minSpacedRadius = -minSpacedRadius
                    innerRadius = max(innerRadius, minSpacedRadius)
                }
                val sliceSpaceAngleInner =
                    if (hasActive == 1 || innerRadius == 0f) 0f else sliceSpace / (Utils.FDEG2RAD * innerRadius)
                val startAngleInner = rotationAngle + (angle + sliceSpaceAngleInner / 2f) * phaseY
                var sweepAngleInner = (sliceAngle - sliceSpaceAngleInner) * phaseY
                if (sweepAngleInner < 0f) {
                    sweepAngleInner = 0f
                }
                val endAngleInner = startAngleInner + sweepAngleInner
                if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                    // Android is doing "mod 360"
                    slicePath.addCircle(center.x, center.y, innerRadius, Path.Direction.CCW)
                } else {
                    if (drawRoundedSlices) {
                        val x =
                            center.x + (radius - roundedRadius) * cos(endAngleInner * Utils.FDEG2RAD.toDouble())
                                .toFloat()
                        val y =
                            center.y + (radius - roundedRadius) * sin(endAngleInner * Utils.FDEG2RAD.toDouble())
                                .toFloat()
                        roundedCircleBox[x - roundedRadius, y - roundedRadius, x + roundedRadius] =
                            y + roundedRadius
                        slicePath.arcTo(roundedCircleBox, endAngleInner, 180f)
                    } else {
                        slicePath.lineTo(
                            center.x + innerRadius * cos(endAngleInner * Utils.FDEG2RAD.toDouble())
                                .toFloat(),
                            center.y + innerRadius * sin(endAngleInner * Utils.FDEG2RAD.toDouble())
                                .toFloat()
                        )
                        slicePath.arcTo(sliceBounds, endAngleInner, -sweepAngleInner)
                    }
                }
            } else {
                if (sweepAngleOuter % 360f > Utils.FLOAT_EPSILON) {
                    if (accountForSliceSpacing) {
                        val angleMiddle = startAngleOuter + sweepAngleOuter / 2f
                        val arcEndPointX =
                            center.x + minSpacedRadius * cos(angleMiddle * Utils.FDEG2RAD.toDouble())
                                .toFloat()
                        val arcEndPointY =
                            center.y + minSpacedRadius * sin(angleMiddle * Utils.FDEG2RAD.toDouble())
                                .toFloat()
                        slicePath.lineTo(arcEndPointX, arcEndPointY)
                    } else {
                        slicePath.lineTo(center.x, center.y)
                    }
                }
            }
            slicePath.close()
            // The fill comes from the category pattern cache. The cast requires the data set to be
            // a PieChartDataSetBuilder and fails for any other IPieDataSet.
            mRenderPaint.shader =
                getPatternShader(j, dataSet as PieChartDataSetBuilder)
            mBitmapCanvas.drawPath(slicePath, mRenderPaint)
            // Every drawn slice is outlined with holePaint at the alpha chosen above.
            mBitmapCanvas.drawPath(slicePath, holePaint)
            angle += sliceAngle * phaseX
        }
        MPPointF.recycleInstance(center)
    }

    override fun drawHole(c: Canvas?) {
        if (isDrawHole()) drawStrokedHole(c)
        else super.drawHole(c)
    }

    private fun drawStrokedHole(c: Canvas?) {
        // Needs both an enabled hole and the bitmap canvas; otherwise nothing is drawn.
        if (mChart.isDrawHoleEnabled && mBitmapCanvas != null) {
            val radius = mChart.radius
            // holeRadius is a percentage of the radius, as in the slice drawing.
            val holeRadius = radius * (mChart.holeRadius / 100)
            val center = mChart.centerCircleBox
            // draw the hole-circle
            mBitmapCanvas.drawCircle(center.x, center.y, holeRadius, holePaint)

            // only draw the inner stroke if the hole paint is visible
            if (Color.alpha(mHolePaint.color) > 0) {
                // This inner stroke on the same circle is gated on the base class's hole paint
                // rather than on transparentCirclePaint.
                mBitmapCanvas.drawCircle(center.x, center.y, holeRadius, transparentCirclePaint)
            }

            // only draw the circle if it can be seen (not covered by the hole)
            if (Color.alpha(mTransparentCirclePaint.color) > 0 && mChart.transparentCircleRadius > mChart.holeRadius) {
                val alpha = mTransparentCirclePaint.alpha
                val secondHoleRadius = radius * (mChart.transparentCircleRadius / 100)

                // Two concentric circles in opposite directions leave a ring between the hole and
                // the transparent circle radius. For example, radius 200, hole 50 and transparent
                // circle 55 give a ring from 100 to 110.
                holePath.reset()
                holePath.addCircle(center.x, center.y, secondHoleRadius, Path.Direction.CW)
                holePath.addCircle(center.x, center.y, holeRadius, Path.Direction.CCW)
                mBitmapCanvas.drawPath(holePath, mTransparentCirclePaint)
            }
            // Recycled inside the branch, where the pooled point was obtained.
            MPPointF.recycleInstance(center)
        }
    }
}
