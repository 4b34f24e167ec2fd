/*
 * Gives an accessible line chip a fixed height, with a 16 dp icon and horizontal padding from
 * resources. The height is twice the vertical padding plus the measured height of a capital-letter
 * string, rounded up.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.content.Context
import android.graphics.DashPathEffect
import app.res.ResourceIds
import com.github.mikephil.charting.utils.Utils
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.AccessibleChipLineFilter
import com.zennetec.mobilesky.utils.TextUtils2
import kotlin.math.ceil

class VisualizationAccessibleLineChipFilter(
    context: Context,
    color: Int,
    strokeWidth: Float,
    dashPathEffect: DashPathEffect,
    title: String,
    isLineVisible: Boolean
) : AccessibleChipLineFilter(
    context,
    color,
    strokeWidth,
    dashPathEffect,
    title,
    isLineVisible
) {

    init {
        chipIconSize = Utils.convertDpToPixel(16F)

        // Setting constant height and set padding from the edges for chip
        setChipStartPaddingResource(ResourceIds.chipHorizontalPadding)
        setChipEndPaddingResource(ResourceIds.chipHorizontalPadding)

        // Measuring fixed capitals keeps the height independent of the title; 8 px padding and
        // 13.4 px text give ceil(29.4) = 30.
        val heightAllWords =
            TextUtils2.measureTextHeight(paint, "ABCDEFGHIGQLMNOPQRSTUVWXYZ")
        val heightOnly = context.resources.getDimension(ResourceIds.chipVerticalPadding)
        chipMinHeight = ceil(2 * heightOnly + heightAllWords)

        applyFixedHeight(ceil(chipMinHeight))
    }
}
