/*
 * Draws a circular marker on the highlighted chart point, centered by getOffset. Each
 * refreshContent call looks for the column whose index equals the highlight's data set index. If
 * one matches, it shows a larger circle in that column's color, or in the primary color when
 * accessibility is on; otherwise it hides the marker.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import androidx.core.view.ViewCompat
import android.annotation.SuppressLint
import android.content.Context
import android.widget.RelativeLayout
import app.chart.CircleDrawable
import app.res.ColorIds
import app.res.ResourceIds
import app.res.ViewIds
import app.state.ThemeColors
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import app.visualization.ChartColumnSettings
import app.visualization.ChartDataMapper2
import app.upload2.setGone
import app.upload2.setVisible

@SuppressLint("ViewConstructor")
open class LineMarkerView(
    context: Context,
    layoutResource: Int,
    var colors: List<Int>,
    private val isChartAccessibilityEnabled: Boolean,
    private val themeColors: ThemeColors?
) : MarkerView(context, layoutResource) {
    var layout: RelativeLayout

    init {
        // Throws if the layout lacks markerVB; an empty colors list leaves the default background.
        layout = ViewCompat.requireViewById(this, ViewIds.markerVB)
        if (colors.isNotEmpty())
            layout.background = CircleDrawable(colors[0], context.resources.getDimension(ResourceIds.markerRadius))
    }


    override fun getOffset(): MPPointF {
        // A 40 by 30 view gets (-20, -15), which puts its center on the point.
        return MPPointF((-(width / 2)).toFloat(), (-height / 2).toFloat())
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // The marker is shown only when a column matches the highlighted position
        val columnList = e?.data as? MutableList<ChartColumnSettings>
        // The run block returns Unit, never null, so the elvis hides the layout only when data is
        // not a list or no column matches.
        columnList?.find { highlight != null && it.columnIndex == highlight.dataSetIndex }?.run {
            var color = this.color
            layout.setVisible()
            if(isChartAccessibilityEnabled) {
                color = ChartDataMapper2.resolveChartColor(context, ColorIds.colorPrimary, true, themeColors)
            }
            layout.background =
                CircleDrawable(color, context.resources.getDimension(ResourceIds.markerHighlightedRadius))
        } ?: layout.setGone()
        super.refreshContent(e, highlight)
    }

}
