/*
 * Builds a checkable chart filter chip whose icon is a horizontal dashed line in the series color,
 * drawn with the given stroke width and dash effect. The init block creates the icons before
 * calling setIsChecked, which shows the icon stored for the requested state.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.filter

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.drawable.Drawable
import android.view.View
import graphics.dashed.HorizontalDashedLineDrawable

/**
 * Chart filter chip that shows a dashed line icon, so that series with similar colors can be told
 * apart.
 */
open class AccessibleChipLineFilter(
    context: Context,
    color: Int,
    val strokeWidth: Float,
    private val dashPathEffect: DashPathEffect,
    title: String,
    isLineVisible: Boolean
) : BaseChartFilter(context, color, title) {

    init {
        setText(title)
        this.isChecked = true

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        refreshIcons()
        setIsChecked(isLineVisible)
    }

    private fun createDashIcon(): Drawable {
        return HorizontalDashedLineDrawable(color, dashPathEffect, strokeWidth)
    }

    open fun refreshIcons() {
        // Two separate drawables are made from the same inputs, so both states show an identical
        // dashed line.
        checkedFilterIcon = createDashIcon()
        unCheckedFilterIcon = createDashIcon()
    }
}
