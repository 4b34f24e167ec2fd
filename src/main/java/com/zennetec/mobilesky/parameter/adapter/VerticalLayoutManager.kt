package com.zennetec.mobilesky.parameter.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list layout of the parameter pages and sections; a list nested in a scrolling page is
 * made with [isScrollEnabled] false, so the outer list does all the scrolling.
 */
class VerticalLayoutManager(
    context: Context,
    private val isScrollEnabled: Boolean
) : LinearLayoutManager(context, VERTICAL, false) {

    override fun canScrollVertically(): Boolean = isScrollEnabled && super.canScrollVertically()
}
