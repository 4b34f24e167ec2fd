package app.attachment

import android.view.View
import app.state.ThemeColors
import com.zennetec.velvirex.VelvirexButton
import com.zennetec.nowviews.ThemedToolbar
import javax.inject.Provider

/**
 * Holds the toolbar button colors
 */
class ToolbarButtonColors(private val themeColors: Provider<ThemeColors>) {
    /**
     * Keyed by menu id; cleared whenever a different button list is set, so stale ids never
     * survive.
     */
    private val colorCache: MutableMap<Int, Int> = LinkedHashMap()
    private var buttons: List<VelvirexButton>?  = null

    /**
     * Updates the cached button colors for the given toolbar
     * @return Whether the colors in the given toolbar have changed
     */
    fun updateButtonColors(toolbar: ThemedToolbar): Boolean {
        var anyChanged = false
        // With no buttons set yet, nothing is compared and the result is false.
        for (button in buttons ?: emptyList<VelvirexButton>()) {
            // buttons without a view in the toolbar are shown in the overflow menu
            val newColor = if ((toolbar.findViewById<View?>(button.getMenuId()) != null)) themeColors.get().screenHeaderTextColor else themeColors.get().overflowMenuTextColor

            val existingColor = colorCache[button.getMenuId()]
            // only return true if the color we are setting is changed
            if (existingColor == null || existingColor != newColor) {
                anyChanged = true
                colorCache[button.getMenuId()] = newColor
            }
        }
        return anyChanged
    }

    fun getButtonColor(button: VelvirexButton): Int {
        // Buttons not yet measured fall back to the header text color.
        return colorCache[button.getMenuId()] ?: themeColors.get().screenHeaderTextColor
    }

    fun setButtons(buttons: List<VelvirexButton>) {
        // An equal list keeps the cache, so calling again with the same buttons does not force a
        // recolor.
        if (buttons != this.buttons) {
            // Stores a copy so later changes to the caller's list do not affect comparisons.
            this.buttons = buttons.toList()
            this.colorCache.clear()
        }
    }
}
