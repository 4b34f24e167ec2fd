package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.lifecycle.LiveData
import app.chart.BarHighlightHelper
import app.chart.VerboseDurationFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.zennetec.mobilesky.ui.documents.templates.chart.BaseTooltipMarkerView
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType
import com.github.mikephil.charting.highlight.Highlight
import app.state.ThemeColors
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
class BarTooltipMarkerView(
    val report: BarReportModel,
    val chart: BarChart,
    context: Context,
    layoutResource: Int,
    themeColorsLiveData: LiveData<ThemeColors>
) : BaseTooltipMarkerView(context, layoutResource, themeColorsLiveData) {

    /**
     * Builds the pixel rectangle of the bar behind the chart's first highlight.
     */
    fun getBarRect(): RectF {
        val barData = chart.barData
        val highlight = chart.highlighted.first()
        val dataSet = barData.getDataSetByIndex(highlight.dataSetIndex)
        val barEntry = dataSet.getEntryForXValue(highlight.x, highlight.y)
        val trans = chart.getTransformer(dataSet.axisDependency)
        val groupSpace = barData.barWidth
        val stackedIndex = BarHighlightHelper.getSelectedStackIndex(barEntry, highlight)

        val top: Float
        val bot: Float
        if (chart.isHighlightFullBarEnabled) {
            top = barEntry.positiveSum
            bot = -barEntry.negativeSum
        } else {
            // With one range, any index below 1 uses that range, including a negative stackedIndex
            // that would fail as a list index. Missing ranges or an index past the list fall back
            // to a bar from 0 to barEntry.y.
            if (barEntry.ranges != null  && stackedIndex < barEntry.ranges.size) {
                val range = if (barEntry.ranges.size == 1) {
                    barEntry.ranges.first()
                } else {
                    barEntry.ranges[stackedIndex]
                }

                top = range.from
                bot = range.to
            } else {
                top = 0f
                bot = barEntry.y
            }
        }

        // The bar is groupSpace wide, centered on barEntry.x. For example, x = 3 and groupSpace
        // = 0.8 give 2.6..3.4 before transformation.
        val rect = RectF(
            barEntry.x - groupSpace / 2f,
            top,
            barEntry.x + groupSpace / 2f,
            bot
        )
        // Converts the rectangle from value coordinates to pixels in place.
        trans.rectToPixelPhase(rect, chart.animator.phaseY)
        return rect
    }

    override fun getOffset(): MPPointF {
        // For example, width 60 and height 30 give (-30, -30), which puts the marker above the
        // point.
        return MPPointF((-(width / 2)).toFloat(), -height.toFloat())
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        canvas ?: return
        // posX and posY are ignored, and the position comes from the bar rectangle instead. Saving
        // and restoring keeps the translate from affecting later chart drawing.
        val saveId = canvas.save()

        val rect = getBarRect()
        val centerFloat = rect.centerX()
        val yPos = rect.centerY() - tooltipBaseLayout.height / 2

        val width = tooltipBaseLayout.width + centerFloat
        // The tooltip flips to the left of the bar center when it would reach the content width.
        // For example, center 300, width 120 and content width 400 give 420 ≥ 400, so xPos = 180.
        val isTooltipRTL = width >= chart.viewPortHandler.contentWidth()

        if (isTooltipRTL) {
            // INVISIBLE rather than GONE keeps both side layouts' space, so the tooltip width
            // stays the same in either direction.
            tooltipRightLayout.visibility = View.VISIBLE
            tooltipLeftLayout.visibility = View.INVISIBLE
        } else {
            tooltipRightLayout.visibility = View.INVISIBLE
            tooltipLeftLayout.visibility = View.VISIBLE
        }

        val xPos = if (isTooltipRTL) {
            centerFloat - tooltipBaseLayout.width
        } else {
            centerFloat
        }

        canvas.translate(xPos, yPos)
        draw(canvas)
        canvas.restoreToCount(saveId)
    }

    override fun refreshContent(entry: Entry, highlight: Highlight?) {
        selectedEntry = entry

        // Stacked, non-regular bars carry one DataSeriesEntry per segment. A null highlight means
        // segment 0, -1 uses the first value, and an index past the list leaves the text unchanged.
        if (report.barType == BarType.Stacked && !report.isRegularBar && entry.data is List<*>) {
            val values = entry.data as List<DataSeriesEntry>
            val index = highlight?.stackIndex ?: 0

            if (index == -1) {
                setText(values.first())
            } else if (index < values.size) {
                setText(values[index])
            }
        } else {
            // Here data must be a DataSeriesEntry. Null or any other type makes this cast throw.
            setText(entry.data as DataSeriesEntry)
        }

        super.refreshContent(entry, highlight)
    }

    fun setText(data: DataSeriesEntry?) {
        data?.let {
            categoryTextView.text = report.getCategory(it.dataSetKey)
            yValueTextView.text = BarHighlightHelper.formatValue(context, report, it.yValue.toDouble(), VerboseDurationFormatter())

            // End alignment is only ever set here, never cleared, so it stays once any RTL text
            // has been shown.
            if (isRtlText(categoryTextView.text.toString(), false)) {
                alignTextToEnd(categoryTextView)
            }

            if (isRtlText(yValueTextView.text.toString(), true)) {
                alignTextToEnd(yValueTextView)
            }
        }
    }
}
