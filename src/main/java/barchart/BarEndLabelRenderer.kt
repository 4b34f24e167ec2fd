/*
 * Adjusts the x-axis label layout of BarXAxisRenderer in three ways. The last label may take the
 * room up to the content's right edge, every label is moved down by a dimension resource, and the
 * label gap is fixed at 10.
 */
package barchart

import android.content.Context
import android.graphics.RectF
import app.res.ResourceIds
import app.state.ThemeColors
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

open class BarEndLabelRenderer(
    barChart: BarChart, context: Context,
    themeColors: ThemeColors, viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?, labels: List<String>,
) : BarXAxisRenderer(barChart, context, themeColors, viewPortHandler, xAxis, trans, labels) {

    override fun getLabelX(
        labelIndex: Int,
        barRect: RectF,
        nextBarRect: RectF?,
        anchor: MPPointF?,
    ): Float {
        // The base value is the width passed to TextUtils.ellipsize for this label.
        var labelX = super.getLabelX(labelIndex, barRect, nextBarRect, anchor);
        if (labelIndex == labelList.size - 1) {
            // The last label may use the space up to the right edge of the content area
            val labelWidth = getTextOffset(
                truncateLabel(labelList[labelIndex]), barRect.centerX(), mAxisLabelPaint,
                anchor ?: MPPointF(0f, 0f), mXAxis.labelRotationAngle,
            )
            // For unrotated text getTextOffset gives the text's start x, e.g. right edge 1000,
            // start 900 and gap 10 allow 90.
            labelX = mViewPortHandler.contentRect.right - labelWidth - getLabelGap()
        }
        return labelX;
    }

    override fun getLabelPadding(): Float {
        return context.resources.getDimension(ResourceIds.labelTopPadding);
    }

    override fun getLabelGap(): Int {
        return 10;
    }
}
