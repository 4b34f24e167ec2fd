/*
 * Declares the conversion of a theme variable map into ThemeColors.
 */
package app.theme4

import com.zennetec.sdk.rest.models.theme.ThemesVariableMap
import app.state.ThemeColors

interface ThemeColorMapper {
    fun toThemeColors(variableMap: ThemesVariableMap): ThemeColors
}
