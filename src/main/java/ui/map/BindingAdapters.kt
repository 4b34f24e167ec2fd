/*
 * Data-binding adapters that style views from a ThemeColors value: a vertical
 * primary-to-background gradient, or a theme-tinted rounded text background.
 */
package ui.map

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.state.ThemeColors
import app.util.ColorUtils2

object BindingAdapters {

    @BindingAdapter("setBackgroundGradient")
    @JvmStatic
    fun bindBackgroundGradient(view: View, themeColors: ThemeColors) {
        val gradient =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                ColorUtils2.withAlpha(themeColors.primaryColor, 0.8f),
                ColorUtils2.withAlpha(themeColors.backgroundColor, 0.0f)
            ))
        view.background = gradient
    }

    @BindingAdapter("setRoundBackgroundWithTheme")
    @JvmStatic
    fun bindRoundBackgroundWithTheme(textView: TextView, themeColors: ThemeColors) {
        val backgroundColor = themeColors.backgroundColor()
        // The TextView must already have a background drawable; it is tinted in place instead of
        // replaced, keeping its shape.
        val drawable = textView.background
        drawable.setTint(backgroundColor)
        textView.background = drawable
    }
}
