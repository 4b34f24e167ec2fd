package com.zennetec.nowchat.ui.views

import com.google.android.material.tabs.TabLayout

/**
 * Colours the dots of a [DotsView] without a theme: the selected dot in its selected colour, the
 * others in the unselected one.
 */
class DotsTabSelectedListener(private val dotsView: DotsView) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.icon?.setTint(dotsView.selectedDotColor)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.icon?.setTint(dotsView.unselectedDotColor)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
