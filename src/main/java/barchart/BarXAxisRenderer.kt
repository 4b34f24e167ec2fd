/*
 * Draws x-axis labels under bars. For each label, computeBarRect rebuilds the pixel rectangle of
 * the bar at that index with BarJustifier. The label is ellipsized to the width getLabelX allows
 * and drawn at the bar's center x. computeSize sizes the axis from the longest label plus a height
 * padding from resources.
 */
package barchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import app.chart.applyAxisLabelStyle
import app.res.ResourceIds
import app.state.ThemeColors
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt

open class BarXAxisRenderer(
    val barChart: BarChart, val context: Context,
    val themeColors: ThemeColors, viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?, protected val labels: List<String>,
    private val minLabelLength: Int? = null,
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    private val textBounds= Rect();
    /**
     * Returns the pixel rectangle of the bar slot at index x; callers use only its horizontal
     * edges and center.
     */
    private fun computeBarRect(x: Float, y1: Float, f1: Float): RectF {
        val barData = barChart.data;

        val setCount = barData.dataSetCount;
        val barWidth = barData.barWidth / 2f;
        val barSpacePercent = 1f - barData.barWidth;
        val countProvider = barChart.renderer as? BarCountProvider
        // When the chart renderer is a BarCountProvider and there are several data sets, its value
        // is the justification mode and the data set count is the size; otherwise the index is the
        // bar center.
        val justifyFactor = if (countProvider != null) {
            val justifyContent = countProvider.getDataSetCount();
            if (setCount > 1) {
                val (spacer, groupWidth) = BarJustifier.computeJustifiedOffsets(
                    justifyContent, setCount, barWidth, barSpacePercent,
                );
                // x is truncated to an index, e.g. mode 3, 2 sets, bar width 0.8: spacer 0.2 / 1
                // and index 1 give -0.5 + 0.4 + 1 + 0.2 = 1.1.
                BarJustifier.computeBarX(spacer, x.toInt(), barWidth, groupWidth);
            }
            else {x; }
        }
        else {
            x;
        }

        val transformer = barChart.getTransformer(barChart.axisLeft.axisDependency)
        val bounds = RectF(
            justifyFactor - barWidth, y1, justifyFactor + barWidth, f1,
        )
        // Maps to pixels using the current y animation phase.
        transformer.rectToPixelPhase(bounds, barChart.animator.phaseY)
        return bounds;
    }

    val labelList: List<String>
        get() = labels;

    /**
     * Keeps the first 9 characters of longer labels, e.g. "abcdefghijk" becomes "abcdefghi".
     */
    fun truncateLabel(label: String): String {
        if (label.length > 9) {
            return label.substring(0, 9)
        }
        return label;
    }

    override fun computeSize() {
        val label = mXAxis.longestLabel;
        mAxisLabelPaint.setTypeface(mXAxis.typeface);
        mAxisLabelPaint.setTextSize(mXAxis.textSize);
        val bounds = Utils.calcTextSize(mAxisLabelPaint, label);
        // Height is measured on "Q", so it does not depend on which letters the longest label
        // holds.
        val quoteBounds = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat();
        val rotatedBounds = Utils.getSizeOfRotatedRectangleByDegrees(bounds.width, quoteBounds, mXAxis.labelRotationAngle);
        mXAxis.mLabelWidth = bounds.width.roundToInt();
        mXAxis.mLabelHeight = quoteBounds.roundToInt();
        mXAxis.mLabelRotatedWidth = rotatedBounds.width.roundToInt();
        mXAxis.mLabelRotatedHeight = (rotatedBounds.height + context.resources.getDimension(
            ResourceIds.labelHeightPadding,
        )).roundToInt();
        FSize.recycleInstance(rotatedBounds);
        FSize.recycleInstance(bounds);
    }

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {

        // Applies the theme's label style to the paint before any measuring in this pass.
        applyAxisLabelStyle(context, themeColors, mAxisLabelPaint);
        val labelRotationAngleDegrees = mXAxis.labelRotationAngle;
        for (j in labels.indices) {
            val label = if (j < labels.size) labels.get(j) else ""
            val rect = computeBarRect(j.toFloat(), pos, mAxisLabelPaint.textSize + pos);
            // The last label has no neighbor, so getLabelX falls back to its own bar width.
            val rect1 = if (j < labels.size - 1) computeBarRect(j + 1f, pos, mAxisLabelPaint.textSize + pos) else null

            val truncatedLabel = getEllipsizedLabel(j, label, rect, rect1, anchor);
            drawLabel(c, truncatedLabel, rect.centerX(), pos + getLabelPadding(), anchor, labelRotationAngleDegrees);
        }
    }

    /**
     * Gets the width available for the label at [labelIndex]: the distance to the next label
     * minus the label gap, but at least the width of [barRect]. If [nextBarRect] is null or the
     * label is the last one, the width of [barRect] is used as the distance.
     */
    open fun getLabelX(
        labelIndex: Int, barRect: RectF,
        nextBarRect: RectF?, anchor: MPPointF?,
    ): Float {
        val availableWidth = barRect.right - barRect.left;
        val anchor = anchor ?: MPPointF(0f, 0f);
        val labelWidth = getTextOffset(
            truncateLabel(labels[labelIndex]), barRect.centerX(), mAxisLabelPaint, anchor, mXAxis.labelRotationAngle,
        );
        val maxLabelWidth = if (labelIndex < labels.size - 1) {
            if (nextBarRect != null) {
                val nextLabelWidth = getTextOffset(
                    truncateLabel(
                        labels[labelIndex + 1],
                    ), nextBarRect.centerX(), mAxisLabelPaint, anchor, mXAxis.labelRotationAngle,
                );
                // Unrotated offsets are absolute start positions, so their difference is the
                // distance; rotated ones are relative, so the distance between bar centers is
                // added.
                if (mXAxis.labelRotationAngle == 0f) nextLabelWidth - labelWidth
                else nextBarRect.centerX() - barRect.centerX() + nextLabelWidth - labelWidth;
            }
            else {availableWidth; }
        }
        else {
            availableWidth
        }

        val widthWithoutGap = maxLabelWidth - getLabelGap()
        // e.g. bar width 60, gap 10: starts 120 apart give 110, while starts 50 apart give 40,
        // which is raised to 60.
        return if (widthWithoutGap < availableWidth) availableWidth else widthWithoutGap
    }

    open fun getLabelPadding(): Float {
        return 0f;
    }

    open fun getEllipsizedLabel(
        index: Int, xLabel: String, barRect: RectF, nextBarRect: RectF?,
        anchor: MPPointF?,
    ): String {
        val labelView = TextUtils.ellipsize(
            xLabel, createTextPaint(), getLabelX(
                index, barRect, nextBarRect, anchor,
            ), TextUtils.TruncateAt.END,
        ).toString()

        // With minLabelLength 4, a 10-character label cut to 3 characters, ellipsis included, is
        // dropped rather than shown as a stub; labels shorter than 4 are kept.
        if (minLabelLength != null && xLabel.length >= minLabelLength && labelView.length < minLabelLength) {
            return "";
        }

        return labelView;
    }

    fun createTextPaint(): TextPaint {

        // A new paint per call copies typeface and size, so ellipsizing leaves the axis paint
        // unchanged.
        val paint = TextPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setLinearText(true);
        paint.setTypeface(mAxisLabelPaint.getTypeface());
        paint.setTextSize(mAxisLabelPaint.getTextSize());
        return paint;
    }

    fun getTextOffset(
        text: String, x: Float, paint: Paint, anchor: MPPointF,
        angleDegrees: Float,
    ): Float {
        paint.getTextBounds(text, 0, text.length, textBounds);
        // respect X and Y alignment
        var drawOffsetX = 0f - textBounds.left;

        // The passed paint stays left-aligned after the call; getLabelX passes the axis paint.
        paint.setTextAlign(Paint.Align.LEFT);

        // Unrotated: returns where the text's left edge lands, e.g. x 100, bounds left 2, width 40
        // and anchor 0.5 give 78; rotated: returns only the offset, without x.
        if (angleDegrees == 0f) {
            if (anchor.x != 0f || anchor.y != 0f) {
                drawOffsetX -= textBounds.width() * anchor.x;
            }
            return x + drawOffsetX;
        }
        else {
            drawOffsetX -= textBounds.width() * .5f;
        }
        return drawOffsetX;
    }

    /**
     * Gap subtracted from the width available to a label.
     */
    open fun getLabelGap(): Int {
        // Half the unused slot share in percent, cut to an integer, e.g. bar width 0.75 gives 25 /
        // 2 = 12.
        return ((1 - barChart.barData.barWidth) * 100).toInt() / 2;
    }

}
