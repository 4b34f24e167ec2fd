/*
 * Base marker view for chart tooltips: it finds its text views and tooltip layouts in the inflated
 * layout once, tints them from the theme colors, and fixes the tooltip's own layout direction to
 * left-to-right. Subclasses fill the two text views and use isRtlText with alignTextToEnd to
 * right-align right-to-left strings. Theme colors are read once, in the constructor; later calls
 * to applyThemeColors are needed to pick up new colors.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.mam.ui.views.TextView
import app.res.ViewIds
import app.state.ThemeColors
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("RtlHardcoded")
open class BaseTooltipMarkerView(
    context: Context,
    layoutResource: Int,
    val themeColorsLiveData: LiveData<ThemeColors>
) : MarkerView(context, layoutResource) {

    /**
     * Entry last shown by a subclass that records it, as BarTooltipMarkerView does in
     * refreshContent; null until then.
     */
    var selectedEntry: Entry? = null

    var categoryTextView: TextView
    var yValueTextView: TextView
    var tooltipBaseLayout: LinearLayout
    var tooltipLayout: LinearLayout
    var tooltipLeftLayout: LinearLayout
    var tooltipRightLayout: LinearLayout

    var mOffset: MPPointF? = null

    /**
     * requireViewById throws if an id is absent, so layoutResource must contain all six views.
     * These lookups must come before applyThemeColors, which tints the layouts' backgrounds.
     */
    init {
        categoryTextView = requireViewById(ViewIds.tooltipCategory)
        yValueTextView = requireViewById(ViewIds.tooltipYValue)

        tooltipBaseLayout = requireViewById(ViewIds.tooltipBase)
        tooltipLayout = requireViewById(ViewIds.tooltipLayout)
        tooltipLeftLayout = requireViewById(ViewIds.tooltipLeft)
        tooltipRightLayout = requireViewById(ViewIds.tooltipRight)

        applyThemeColors()

        // keep the tooltip laid out left-to-right, text direction is inherited
        this.layoutDirection = View.LAYOUT_DIRECTION_LTR
        categoryTextView.textDirection = View.TEXT_DIRECTION_INHERIT
        yValueTextView.textDirection = View.TEXT_DIRECTION_INHERIT
    }

    fun alignTextToEnd(textView: TextView) {
        textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
    }

    /**
     * Checks only one character: the last one for values and the first one for categories. For
     * example, "abc" as a category checks 'a', which is left-to-right, so the result is false. An
     * empty string returns false before any indexing.
     */
    fun isRtlText(text: String, isValue: Boolean): Boolean {
        if(text.isEmpty()){
            return false
        }
        // used to dynamically check the direction of category and value strings based on first or last character
        val character = if (isValue) text[text.length-1] else text[0]
        val type = Character.getDirectionality(character)
        return (type == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                type == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC)
    }

    fun applyThemeColors() {
        // Reads the LiveData's current value without observing it; if no value is set yet, nothing
        // is tinted.
        themeColorsLiveData.value?.let { themeColors ->
            DrawableCompat.setTint(tooltipLayout.background, themeColors.tooltipBackgroundColor())
            DrawableCompat.setTint(tooltipRightLayout.background, themeColors.tooltipBackgroundColor())
            DrawableCompat.setTint(tooltipLeftLayout.background, themeColors.tooltipBackgroundColor())
            yValueTextView.setTextColor(themeColors.tooltipTextColor())
            categoryTextView.setTextColor(themeColors.tooltipTextColor())
        }
    }
}
