/*
 * Builds a checkable chart filter chip whose checked and unchecked icons are the same pattern
 * drawable, picked by patternIndex from a ChartIconFactory. The init block sets the title and icon
 * size, and adds a larger minimum height and padding when keyboard navigation is available. It
 * creates the icons before applying the starting visibility, because setIsChecked shows whichever
 * icon is already stored. refreshIcons and applyChipDimensions are open and both run during
 * construction.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.filter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import app.chart.ChartIconFactory
import app.res.ResourceIds
import app.res.StyleIds
import app.util.KeyboardUtils2

/**
 * Chart filter chip that shows a pattern icon, so that series with similar colors can be told
 * apart.
 */
open class AccessibleChipBarFilter(
    context: Context,
    @ColorInt color: Int,
    @param:IntRange(from = 0) val patternIndex: Int,
    title: String,
    isLineVisible: Boolean,
    isDarkTheme: Boolean
) : BaseChartFilter(context, color, title, StyleIds.styleDefault) {

    /**
     * Declared above the init block so it is already set when refreshIcons reads it there, since
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    val patternsProvider: ChartIconFactory = ChartIconFactory(context, true, isDarkTheme)

    init {
        setText(title)
        this.isChecked = true
        this.chipIconSize = context.resources.getDimension(ResourceIds.filterChipIconSize)

        if (KeyboardUtils2.hasKeyboardNavigation(context)) {
            applyChipDimensions()
        }

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        refreshIcons()
        // Must follow refreshIcons: the chip icon chosen here comes from checkedFilterIcon or
        // unCheckedFilterIcon, which would still be null before it.
        setIsChecked(isLineVisible)
    }

    private fun createPatternIcon(): Drawable {
        // The cast throws if ContextCompat.getDrawable returns null for the resolved id.
        return ContextCompat.getDrawable(context, patternsProvider.getIconResId(patternIndex)) as Drawable
    }

    open fun refreshIcons() {
        // Both states get the same pattern, so checked and unchecked chips differ only in the
        // alpha that setIsChecked applies.
        checkedFilterIcon = createPatternIcon()
        unCheckedFilterIcon = createPatternIcon()
    }

    /**
     * Sets the minimum height and the padding of the chip for keyboard navigation, including
     * chipStartPadding and chipEndPadding.
     */
    protected open fun applyChipDimensions() {
        chipMinHeight = context.resources.getDimension(ResourceIds.filterChipMinHeight)

        // The dimension is truncated to whole pixels once, and that value is used for all four
        // view paddings and for chipStartPadding and chipEndPadding.
        context.resources.getDimension(ResourceIds.filterChipPadding).toInt().let { padding ->
            setPadding(padding, padding, padding, padding)
            chipStartPadding = padding.toFloat()
            chipEndPadding = padding.toFloat()
        }
    }
}
