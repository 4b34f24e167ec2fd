/*
 * Fades a view's background between two colors with a one-shot ValueAnimator driven by
 * ArgbEvaluator. It also offers a theme shortcut that fades from the primary color to the
 * background color.
 */
package com.zennetec.mobilesky.utils

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import app.state.ThemeColors
import app.util.ColorUtils2

object ColorAnimations {

    /**
     * Animates the background color of [view] from [fromColor] to [toColor].
     */
    @JvmStatic
    fun animateBackgroundColor(view: View, toColor: Int, fromColor: Int) {
        // The start color comes from ColorUtils2.withAlpha(fromColor, 0.45f), not from fromColor
        // itself.
        val fromColorWithAlpha: Int = ColorUtils2.withAlpha(fromColor, 0.45f)
        ValueAnimator.ofObject(ArgbEvaluator(), fromColorWithAlpha, toColor).apply {
            duration = 1300
            // A factor of 1.5 makes the change start slowly and speed up over the 1300 ms.
            interpolator = AccelerateInterpolator(1.5f)
            addUpdateListener { animation ->
                applyAnimatedColor(view, animation)
            }
        }.start()
    }

    @JvmStatic
    fun animateToTheme(view: View, themeColors: ThemeColors) {
        animateBackgroundColor(view, themeColors.backgroundColor, themeColors.primaryColor)
    }

    private fun applyAnimatedColor(view: View, animation: ValueAnimator) {
        val valueAnimator: Int = animation.animatedValue as Int
        view.setBackgroundColor(valueAnimator)
    }
}
