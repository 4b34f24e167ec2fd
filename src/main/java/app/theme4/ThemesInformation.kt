/*
 * One theme's mapped colours, variants, id and variable map; variants and id default to empty.
 */
package app.theme4

import app.state.ThemeColors
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap
import com.zennetec.sdk.rest.models.theme.Variant

data class ThemesInformation(
    val themeColors: ThemeColors,
    val variants: List<Variant> = emptyList(),
    val themeId: String = "",
    val variableMap: ThemesVariableMap
)
