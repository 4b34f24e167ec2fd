/*
 * Maps each CustomMapColor role to a color int read from the current ThemeColors value.
 */
package app.zalbebex

import androidx.lifecycle.LiveData
import app.state.ThemeColors

class ThemeColorResolver(private val themeColors: LiveData<ThemeColors>) {
    fun resolveColor(customMapColors: CustomMapColor): Int {
        // Reads the LiveData value synchronously, so it throws IllegalStateException if no
        // ThemeColors value has been set yet.
        val colors = themeColors.value ?: throw IllegalStateException("Missing theme color value - did we inject it correctly?")
        return when (customMapColors) {
            CustomMapColor.Available -> colors.availableColor()
            CustomMapColor.Focused -> colors.focusedColor()
            CustomMapColor.Selected -> colors.selectedColor()
            CustomMapColor.Unselected -> colors.unselectedColor()
        }
    }
}
