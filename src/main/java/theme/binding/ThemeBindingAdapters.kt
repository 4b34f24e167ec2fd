package theme.binding

import android.content.res.ColorStateList
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter
import app.state.ThemeColors
import com.google.android.material.button.MaterialButton

/**
 * Binding adapters for applying theme colors to views in XML layouts.
 */
object ThemeBindingAdapters {

    /**
     * Tints the icon of a MaterialButton with the theme's primary color.
     *
     * **Logic:** Creates a ColorStateList for the arrow icon with:
     * - **Enabled state** (`state_enabled`): `themeColors.primaryColor`
     * - **Disabled state** (`!state_enabled`): `themeColors.primaryColor` with 25% alpha
     * - **Default state**: `themeColors.primaryColor` with 25% alpha
     *
     * @param materialButton The MaterialButton to style.
     * @param themeColors The ThemeColors model with current theme colors.
     */
    @JvmStatic
    @BindingAdapter("themeDalrorixArrowIcon")
    fun bindArrowIconTint(
        materialButton: MaterialButton,
        themeColors: ThemeColors
    ) {
        // Calculate icon tint: primary color for the enabled state,
        // primary color with 25% opacity for the disabled and default states
        val primaryColor = themeColors.primaryColor
        // A value of 25 percent gives alpha (25 / 100.0 * 255.0).toInt() = 63.
        val disabledColor = withAlpha(themeColors.primaryColor, 25)

        // ColorStateList takes the first matching state set. The empty set therefore has to stay
        // last, or it would match every state and hide the entries after it.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),      // Disabled (25% opacity - also serves as default)
            intArrayOf(android.R.attr.state_enabled),        // Enabled (primary color)
            intArrayOf()                                     // Default fallback (same as disabled - 25% opacity)
        )

        val colors = intArrayOf(
            disabledColor,       // For -state_enabled (25% opacity - default)
            primaryColor,        // For state_enabled (primary color)
            disabledColor        // For default fallback (25% opacity)
        )

        materialButton.iconTint = ColorStateList(states, colors)
    }

    /**
     * Returns [color] with its alpha set to [alphaPercentage] percent of full opacity.
     */
    @JvmStatic
    fun withAlpha(color: Int, alphaPercentage: Int): Int {
        // The result is truncated, not rounded; for example 50 gives 127. Values outside 0 to 100
        // give an alpha outside 0 to 255, which ColorUtils rejects.
        return ColorUtils.setAlphaComponent(color, (alphaPercentage / 100.0 * 255.0).toInt())
    }
}
