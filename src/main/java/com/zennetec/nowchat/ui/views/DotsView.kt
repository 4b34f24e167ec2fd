/*
 * Draws a centered row of icon-only dot tabs as a page indicator on top of TabLayout. The
 * constructor hides the tab indicator and fixes the gravity and mode. It then either hands the
 * view to the ThemingManager of a ThemeManagerProvider context or attaches a
 * DotsTabSelectedListener. configure(n) rebuilds the dots, selectTab moves the selection, and dot
 * taps go to the registered OnDotClickedListener.
 */
package com.zennetec.nowchat.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.ThemeManagerProvider
import com.zennetec.nowchat.utilities.DisplayUtils

class DotsView : TabLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        clipToPadding = true
        setSelectedTabIndicator(null)
        tabGravity = GRAVITY_CENTER
        tabMode = MODE_FIXED

        var themingManager : ThemingManager? = null
        if(this.context is ThemeManagerProvider) {
            themingManager = (this.context as ThemeManagerProvider).themeManager
        }

        // The listener is added only when the whole themingManager?.themeDotsView(this) expression
        // is null, meaning the context is not a provider or the call returned null.
        themingManager?.themeDotsView(this) ?: addOnTabSelectedListener(
            DotsTabSelectedListener(
            this
        )
        )
    }

    /**
     * Notified when one of the dots is clicked
     */
    interface OnDotClickedListener {
        fun onDotClicked(tab: TabLayout.Tab)
    }

    @JvmField var unselectedDotColor = ContextCompat.getColor(context, R.color.nowchat_unselected_dot)
    @JvmField var selectedDotColor = ContextCompat.getColor(context, R.color.nowchat_selected_dot)

    /**
     * Rebuilds from scratch each call. For example, numDots = 3 gives a 30dp strip with three 15dp
     * dots and the first one selected, while 0 or 1 hides the strip.
     */
    fun configure(numDots: Int) {
        // Set the height of the dots strip
        layoutParams?.height = DisplayUtils.dpToPx(resources, 30)

        reset()

        // If we have no more than 1 item, do not show the dots
        if (numDots <= 1) {
            visibility = View.GONE
            return
        }

        // Instantiate all the dots
        for (index in 0 until numDots) {
            val tab = newTab()
            tab.text = null
            tab.setIcon(R.drawable.dot)
            // The listener is read at click time, so setOnDotClickedListener may be called before
            // or after configure.
            tab.view.setOnClickListener { onDotClickedListener?.onDotClicked(tab) }
            addTab(tab)
            // Assumes child 0 is TabLayout's internal tab strip and that its index-th child is the
            // tab just added. The safe casts turn any mismatch into a no-op.
            val slidingTabStrip = getChildAt(0) as? LinearLayout
            val tabLayout = slidingTabStrip?.getChildAt(index) as? LinearLayout

            tabLayout?.setPadding(0, 0, 0, 0)

            // Make sure we use the correct dots size
            tabLayout?.layoutParams?.apply {
                width = DisplayUtils.dpToPx(resources, 15)
                height = DisplayUtils.dpToPx(resources, 15)
            }
        }

        selectTab(0)
    }

    /**
     * Also restores visibility, so a strip hidden by an earlier configure(1) shows again.
     */
    fun reset() {
        removeAllTabs()
        visibility = View.VISIBLE
    }

    /**
     * Positions with no tab are ignored.
     */
    fun selectTab(position: Int) {
        getTabAt(position)?.select()
    }

    private var onDotClickedListener: OnDotClickedListener? = null

    fun setOnDotClickedListener(onDotClickedListener: OnDotClickedListener) {
        this.onDotClickedListener = onDotClickedListener
    }
}
