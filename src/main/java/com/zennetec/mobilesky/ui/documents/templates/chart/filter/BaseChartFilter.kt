/*
 * Holds what the chart filter chips share: the series color, the title and the two icons that
 * subclasses fill in. The init block shows the title with end truncation, starts the chip checked
 * and uses the title as its content description. Each setIsChecked call sets the check state,
 * opacity, icon and accessibility announcement together from one flag.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.filter

import app.upload2.AccessibilityHelper
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.google.android.material.chip.Chip
import app.res.ResourceIds3
import app.res.StyleIds

/**
 * Common logic for all chart filter item types
 */
abstract class BaseChartFilter(
    context: Context,
    @ColorInt val color: Int,
    val title: String,
    @StyleRes attribute: Int = StyleIds.styleDefault
) : Chip(context, null, attribute) {

    /**
     * Null until a subclass assigns it, and setIsChecked then clears the chip icon for that state.
     */
    var checkedFilterIcon: Drawable? = null
    var unCheckedFilterIcon: Drawable? = null

    init {
        setText(title)
        ellipsize = TextUtils.TruncateAt.END
        isChecked = true
        contentDescription = title
    }

    /**
     * Pins the chip to the given height in pixels, so chips of one row line up whatever their text.
     */
    fun applyFixedHeight(fixedHeight: Float) {
        setHeight(fixedHeight.toInt())
    }

    fun setIsChecked(isCheckedNew: Boolean) {
        isChecked = isCheckedNew
        // Unchecked chips stay visible but are dimmed to 40% opacity.
        alpha = when (isCheckedNew) {
            true -> 1.0f
            false -> 0.4f
        }
        this.setChipIcon(
            when (isCheckedNew) {
                true -> checkedFilterIcon
                false -> unCheckedFilterIcon
            }
        )
        // Both strings come from resources, so the announcement is localized and switches with the
        // new state.
        val announcement = when (isCheckedNew) {
            true -> resources.getString(ResourceIds3.chipCheckedAnnouncement)
            false -> resources.getString(ResourceIds3.chipUncheckedAnnouncement)
        }
        AccessibilityHelper.setSelectableAnnouncement(this, announcement, isCheckedNew)
    }
}
