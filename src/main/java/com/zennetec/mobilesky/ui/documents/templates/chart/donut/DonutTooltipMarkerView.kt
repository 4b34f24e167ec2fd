package com.zennetec.mobilesky.ui.documents.templates.chart.donut

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.LiveData
import app.chart.BarHighlightHelper
import app.chart.VerboseDurationFormatter
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zennetec.mobilesky.ui.documents.templates.chart.BaseTooltipMarkerView
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import app.res.LayoutIds
import app.state.ThemeColors

/**
 * Tooltip for a donut chart that picks a left or right layout by where the highlighted slice sits
 * relative to the donut center.
 */
class DonutTooltipMarkerView(
    val report: DonutReportModel,
    val chart: PieChart,
    context: Context,
    layoutResource: Int,
    themeColorsLiveData: LiveData<ThemeColors>
) : BaseTooltipMarkerView(context, layoutResource, themeColorsLiveData) {

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        selectedEntry = e
        val data = e.data
        // Entry data must be a DataSeriesEntry; any other type throws a ClassCastException here,
        // and null reaches setText only if the cast allows it.
        setText(data as DataSeriesEntry)
        this.yValueTextView.maxEms = context.resources.getInteger(LayoutIds.tooltipMaxEms)
        super.refreshContent(e, highlight)
    }

    /**
     * Translates the canvas so the view's own draw runs in marker coordinates, then restores it so
     * later chart drawing is not shifted.
     */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // Show the left or the right tooltip layout depending on which side of the donut center
        // the highlighted point is. Only one side is visible at a time
        if (posX < chart.centerCircleBox.x) {
            tooltipRightLayout.visibility = View.INVISIBLE
            tooltipLeftLayout.visibility = View.VISIBLE
        } else {
            tooltipRightLayout.visibility = View.VISIBLE
            tooltipLeftLayout.visibility = View.INVISIBLE
        }

        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val saveCount = canvas.save()
        canvas.translate(
            clampMarkerX(posX),
            posY + offset.y + MARKER_PADDING_DP * resources.displayMetrics.density
        )
        // This calls View.draw(Canvas), not this overload, so it does not recurse.
        draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    /**
     * Points right of the donut center get the tooltip to their left, clamped at 0;
     * other points keep their x position.
     */
    fun clampMarkerX(posX: Float): Float {
        // Example: posX 300 with a 120 wide layout gives 180; posX 50 gives -70, which clamps to
        // 0.
        val shifted = posX - tooltipBaseLayout.width
        var result = posX
        if (posX > chart.centerCircleBox.x) {
            result = 0f.coerceAtLeast(shifted)
        }
        return result
    }

    override fun getOffset(): MPPointF? {
        // Cached on first call, so width and height are read only once; a later size change does
        // not update the offset.
        if (mOffset == null) {
            mOffset = MPPointF(
                (-(width / 2)).toFloat(),
                -height.toFloat()
            )
        }
        return mOffset
    }

    fun setText(data: DataSeriesEntry?) {
        if (data != null) {
            val categoryText = data.getXDisplayValue()
            categoryTextView.text = categoryText
            yValueTextView.text = BarHighlightHelper.formatValue(
                context,
                report,
                data.getYValue().toDouble(),
                VerboseDurationFormatter()
            )
            // Right-to-left text is aligned to the end: the value is judged by its last character
            // (flag true) and the category by its first (flag false).
            if (isRtlText(categoryTextView.text.toString(), false)) {
                alignTextToEnd(categoryTextView)
            }
            if (isRtlText(yValueTextView.text.toString(), true)) {
                alignTextToEnd(yValueTextView)
            }
        }
    }

    companion object {
        private const val MARKER_PADDING_DP = 80
    }
}
