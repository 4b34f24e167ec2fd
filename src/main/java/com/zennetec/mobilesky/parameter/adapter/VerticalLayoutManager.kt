package com.zennetec.mobilesky.parameter.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list layout of the parameter pages and sections; a list made with [isScrollEnabled]
 * false takes no drags and gives a match_parent row its own height (a full-screen input's page).
 */
class VerticalLayoutManager(
    context: Context,
    private val isScrollEnabled: Boolean
) : LinearLayoutManager(context, VERTICAL, false) {

    override fun canScrollVertically(): Boolean = isScrollEnabled && super.canScrollVertically()
}
