/*
 * A Toolbar that follows app-wide theme colors published as LiveData, taken from the application
 * context when it implements ToolbarThemeProvider. Attaching to a window starts observing them
 * against the view tree's lifecycle owner and detaching stops. Each emitted ThemeColors puts
 * ripple backgrounds on the menu item views and tints the navigation icon. On attach, touchscreen
 * focus blocking is also turned off, both here and on an enclosing AppBarLayout.
 */
package com.zennetec.nowviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.state.ThemeColors
import app.util.onNextGlobalLayout
import com.google.android.material.appbar.AppBarLayout

class ThemedToolbar : Toolbar {
    private fun applyRippleColor(
        cart: View?,
        @ColorInt rippleColor: Int
    ) {
        // Menu items with no view found by their id are skipped.
        if (cart == null)
            return
        val csl = ColorStateList.valueOf(rippleColor)
        // A RippleDrawable with no content and no mask draws unbounded, and it replaces any
        // background the view already had.
        cart.background = RippleDrawable(csl, null, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupThemeColors(context)
    }

    var themeColors: LiveData<ThemeColors>? = null

    private val themeObserver = Observer<ThemeColors> { colors ->
        applyRippleToMenu(this@ThemedToolbar, colors.toolbarHighlightColor)
        applyThemeColors(colors)
    }

    fun setupThemeColors(context: Context) {
        // Only the first non-null result is kept, so repeated calls from the constructor and
        // setPopupTheme do not swap the source; edit-mode previews get no theme.
        if (themeColors == null && !isInEditMode) {
            val provider: ToolbarThemeProvider? = context.applicationContext as? ToolbarThemeProvider
            themeColors = provider?.content
        }
    }

    fun applyRippleToMenu(toolbar: Toolbar, @ColorInt rippleColor: Int) {
        val length: Int = toolbar.menu.size()
        for (i in 0 until length) {
            applyRippleColor(toolbar.findViewById(toolbar.menu.getItem(i).itemId), rippleColor)
        }
    }

    fun clearTouchscreenFocusBlocks() {
        touchscreenBlocksFocus = false
        (parent as? AppBarLayout)?.apply {
            touchscreenBlocksFocus = false
        }
    }

    fun tintNavigationIcon(@ColorInt tintColor: Int) {
        // mutate keeps the tint from spreading to other users of the same drawable.
        navigationIcon?.mutate()?.setTint(tintColor)
    }

    fun applyThemeColors(colors: ThemeColors) {
        navigationIcon?.mutate()?.setTint(colors.screenHeaderTextColor)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearTouchscreenFocusBlocks()
        if (!isInEditMode) {
            themeColors?.let { colors ->
                this.onNextGlobalLayout {
                    findViewTreeLifecycleOwner()?.let { owner ->
                        colors.observe(owner, themeObserver)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        themeColors?.removeObserver(themeObserver)
        super.onDetachedFromWindow()
    }

    // The requested theme is ignored; the toolbar always uses its own menu style.
    override fun setPopupTheme(@StyleRes resId: Int) {
        val context = context
        setupThemeColors(context)
        super.setPopupTheme(R.style.Widget_NowViews_MenuStyle)
    }
}
