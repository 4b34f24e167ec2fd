/*
 * Builds a chart filter chip whose icon follows its state: a checked-icon resource when checked
 * and a circle when unchecked, both tinted with the series color. refreshIcons also styles the
 * chip from the current ThemeColors value in themeColorsLiveData, setting the stroke width,
 * border, text and background colors. When the LiveData holds no value yet, those properties keep
 * what the style attribute gives them. The value is read once and not observed, so a theme change
 * shows only after refreshIcons runs again.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.filter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.chart.CircleDrawable
import app.res.ResourceIds
import app.res.ResourceIdsExtra
import app.res.StyleIds
import app.state.ThemeColors
import app.util.KeyboardUtils2

/**
 * Chart filter chip with a colored icon that follows the theme colors.
 */
open class ChipFilter(
    context: Context,
    @ColorInt color: Int,
    title: String,
    isLineVisible: Boolean,
    @StyleRes attribute: Int = StyleIds.styleDialog,
    val themeColorsLiveData: LiveData<ThemeColors>
) : BaseChartFilter(context, color, title, attribute) {

    init {
        setText(title)

        // Set before the icons exist, and set again by setIsChecked below, which also applies the
        // icon, alpha and announcement.
        isChecked = isLineVisible
        refreshIcons()

        // Taller chip when keyboard navigation is available
        if (KeyboardUtils2.hasKeyboardNavigation(context)) {
            chipMinHeight = context.resources.getDimension(ResourceIds.filterChipMinHeight)
        }

        setIsChecked(isLineVisible)
    }

    /**
     * The checked state uses a drawable resource and the unchecked state a circle sized by
     * filterCircleRadius; either way the result is tinted with the given color.
     */
    private fun createIcon(color: Int, isCheckedNew: Boolean): Drawable? {
        val drawable = if (isCheckedNew) {
            ContextCompat.getDrawable(context, ResourceIdsExtra.filterCheckedIcon)
        } else {
            CircleDrawable(
                color,
                context.resources.getDimension(ResourceIds.filterCircleRadius)
            )
        }
        // SRC_IN keeps each drawable's shape but fills it entirely with the series color; if the
        // resource lookup returns null, nothing is tinted and null is returned.
        drawable?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
        return drawable
    }

    private fun setBorderColor(themeColors: ThemeColors) {
        // A single empty state set matches every state, so the border has the same color whether
        // the chip is checked, pressed or disabled.
        val colorStateList = ColorStateList(
            arrayOf(intArrayOf()),
            intArrayOf(
                themeColors.chipBorderColor()
            )
        )
        chipStrokeColor = colorStateList
    }

    open fun refreshIcons() {
        checkedFilterIcon = createIcon(color, true)
        unCheckedFilterIcon = createIcon(color, false)

        themeColorsLiveData.value?.let { colors ->
            setTextColor(colors.chipTextColor())
            chipStrokeWidth = 1f
            setBorderColor(colors)
            setTextColor(colors.primaryTextColor())
            // valueOf likewise makes one color for all states.
            chipBackgroundColor = ColorStateList.valueOf(colors.chipBackgroundColor())
        }
    }
}
