package app.chart.render

import android.graphics.Canvas
import android.text.TextPaint
import android.text.TextUtils
import app.res.ResourceIds
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import kotlin.math.roundToInt

/**
 * X axis renderer that skips labels overlapping the left edge or the previous label
 * and shortens a label that overflows the right edge.
 * */
class EllipsizingXAxisRenderer(
    private val chart: LineChart,
) : XAxisRenderer(chart.viewPortHandler, chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)) {
    /**
     * Right edge plus padding of the last drawn label in the current pass; null means no label
     * drawn yet.
     */
    private var lastLabelEnd: Float? = null
    private val labelPadding = chart.resources.getDimension(ResourceIds.labelPadding)
    // Labels at least this long are dropped instead of being shortened below this length.
    private var maxLabelLength: Int? = 4
    private val textPaintLazy = lazy { TextPaint(mAxisLabelPaint) }

    override fun computeSize() {
        val longest = mXAxis.longestLabel
        val longestBounds = Utils.calcTextSize(mAxisLabelPaint, longest)
        val longestWidth = longestBounds.width
        // A fixed glyph height is used for all labels instead of measuring each one.
        val maxHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()
        val rotatedBounds = Utils.getSizeOfRotatedRectangleByDegrees(longestWidth, maxHeight, mXAxis.labelRotationAngle)

        mXAxis.mLabelWidth = longestWidth.roundToInt()
        mXAxis.mLabelHeight = maxHeight.roundToInt()
        mXAxis.mLabelRotatedWidth = rotatedBounds.width.roundToInt()
        mXAxis.mLabelRotatedHeight = rotatedBounds.height.roundToInt()

        FSize.recycleInstance(rotatedBounds)
        FSize.recycleInstance(longestBounds)
    }

    override fun drawLabel(c: Canvas?, formattedLabel: String?, x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float) {
        if (formattedLabel == null) return
        val paint = mAxisLabelPaint
        val valueWidth = paint.measureText(formattedLabel)
        // Assumes the label is centred on x.
        val left = x - valueWidth/2
        if (left < mViewPortHandler.contentLeft()) {
            return
        }
        // Labels that would start before the previous label's end are skipped to avoid overlap.
        if (this.lastLabelEnd == null || left >= this.lastLabelEnd!!) {
            this.lastLabelEnd = left + valueWidth + this.labelPadding
            // When the label plus padding passes the right content edge, its width is reduced by
            // twice that overflow, as the label stays centred on x. Example: width 80 ending 20
            // past the edge is ellipsized to 40.
            val ellipsizedFormatted = if (this.lastLabelEnd!! > mViewPortHandler.contentRight()) {
                this.ellipsizeLabel(formattedLabel, valueWidth - 2 * ((this.lastLabelEnd ?: 0f) - mViewPortHandler.contentRight()))
            } else formattedLabel
            super.drawLabel(c, ellipsizedFormatted, x, y, anchor, angleDegrees)
        }
    }

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        // Resets overlap tracking so each drawing pass starts fresh.
        this.lastLabelEnd = null
        super.drawLabels(c, pos, anchor)
    }
    /**
     * # Ellipsise
     *
     * Removes letters from the label so that it's fully rendered while still fitting
     * the available space.
     * */
    fun ellipsizeLabel(label: String, labelLength: Float): String {
        // A copy of the label paint, made on first use, is used for measuring.
        val ellipsised = TextUtils.ellipsize(
            label,
            this.textPaintLazy.value,
            labelLength,
            TextUtils.TruncateAt.END,
        ).toString()
        // Omit labels that would be shortened below maxLabelLength
        return maxLabelLength.let {
            // Example with limit 4: "Monday" cut to "Mo…" returns empty, while "Tue" is never
            // dropped.
            if (it != null && label.length >= it && ellipsised.length < it) ""
            else ellipsised
        }
    }
}
