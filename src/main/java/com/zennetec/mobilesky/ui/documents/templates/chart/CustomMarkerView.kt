/*
 * Circular marker whose fill color follows the highlighted data set: the constructor paints it
 * with colors[0], and each refreshContent repaints it with the color at the entry's dataSetIndex.
 * getOffset centers the circle on the point.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.content.Context
import android.widget.RelativeLayout
import app.chart.CircleDrawable
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.github.mikephil.charting.highlight.Highlight
import app.res.ResourceIds
import app.res.ViewIds
import com.github.mikephil.charting.utils.MPPointF

open class CustomMarkerView(context: Context, layoutResource: Int, var colors: List<Int>) :
    MarkerView(context, layoutResource) {

    var layout: RelativeLayout

    init {
        layout = requireViewById(ViewIds.markerLayout)
        layout.background = CircleDrawable(colors[0], context.resources.getDimension(ResourceIds.markerRadius))
    }

    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        // A null entry, or data that is not a DataSeriesEntry, uses index 0; colors needs an
        // element at each dataSetIndex.
        val dataSetIndex = (entry?.data as? DataSeriesEntry)?.dataSetIndex ?: 0
        layout.background = CircleDrawable(colors[dataSetIndex], context.resources.getDimension(ResourceIds.markerRadius))
        super.refreshContent(entry, highlight)
    }

    override fun getOffset(): MPPointF {
        // Width 20 and height 10 give an offset of (-10, -5).
        return MPPointF((-(width / 2)).toFloat(), (-height / 2).toFloat())
    }
}
