/*
 * Gives an accessible bar chip a fixed height, with a 16 dp icon and horizontal padding from
 * resources. The height is twice the vertical padding plus the measured height of capital letters,
 * rounded up.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.content.Context
import app.res.ResourceIds
import com.github.mikephil.charting.utils.Utils
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.AccessibleChipBarFilter
import com.zennetec.mobilesky.utils.TextUtils2
import kotlin.math.ceil

class VisualizationAccessibleBarChipFilter(
    context: Context,
    color: Int,
    patternIndex: Int,
    title: String,
    isLineVisible: Boolean,
    isDarkTheme: Boolean
) : AccessibleChipBarFilter(
    context,
    color,
    patternIndex,
    title,
    isLineVisible,
    isDarkTheme
) {

    init {
        chipIconSize = Utils.convertDpToPixel(16F)

        // Setting constant height and set padding from the edges for chip
        setChipStartPaddingResource(ResourceIds.chipHorizontalPadding)
        setChipEndPaddingResource(ResourceIds.chipHorizontalPadding)

        // A fixed capitals string makes the height independent of the title; 8 px padding and 13.4
        // px text give ceil(29.4) = 30.
        val heightAllWords =
            TextUtils2.measureTextHeight(paint, "ABCDEFGHIGQLMNOPQRSTUVWXYZ")
        val heightOnly = context.resources.getDimension(ResourceIds.chipVerticalPadding)
        chipMinHeight = ceil(2 * heightOnly + heightAllWords)

        applyFixedHeight(ceil(chipMinHeight))
    }

    /**
     * Left empty so this chip skips the base class's sizing here and keeps the fixed height.
     */
    override fun applyChipDimensions() {
        //Overridden to ignore the original implementation
    }
}
