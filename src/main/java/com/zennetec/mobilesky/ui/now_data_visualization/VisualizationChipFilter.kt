/*
 * Gives a chart filter chip, which also takes theme colors as LiveData, a fixed height. It uses a
 * 16 dp icon and horizontal padding from resources, and the height is twice the vertical padding
 * plus the measured text height, rounded up.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import android.content.Context
import androidx.lifecycle.LiveData
import app.res.ResourceIds
import app.state.ThemeColors
import com.github.mikephil.charting.utils.Utils
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.ChipFilter
import com.zennetec.mobilesky.utils.TextUtils2
import kotlin.math.ceil

class VisualizationChipFilter(
    context: Context,
    color: Int,
    title: String,
    isLineVisible: Boolean,
    attribute: Int,
    themeColorsLiveData: LiveData<ThemeColors>
) : ChipFilter(context, color, title, isLineVisible, attribute, themeColorsLiveData) {

    init {
        chipIconSize = Utils.convertDpToPixel(16F)

        // Setting constant height and set padding from the edges for chip
        setChipStartPaddingResource(ResourceIds.chipHorizontalPadding)
        setChipEndPaddingResource(ResourceIds.chipHorizontalPadding)

        // A fixed capitals string keeps the height the same for every title; 6 px padding and 12.2
        // px text give ceil(24.2) = 25.
        val heightAllWords =
            TextUtils2.measureTextHeight(paint, "ABCDEFGHIGQLMNOPQRSTUVWXYZ")
        val heightOnly = context.resources.getDimension(ResourceIds.chipVerticalPadding)
        chipMinHeight = ceil(2 * heightOnly + heightAllWords)

        applyFixedHeight(ceil(chipMinHeight))
    }
}
