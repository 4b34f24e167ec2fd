/*
 * Supplies theme objects: passes the repository's loading LiveData through unchanged and builds a
 * DefaultThemeColorMapper from the given default colors, returned as the ThemeColorMapper
 * interface.
 */
package app.theme5

import androidx.lifecycle.LiveData
import app.state.ThemeColors
import app.theme4.DefaultThemeColorMapper
import app.theme4.ThemeColorMapper
import app.theme4.ThemeRepository

internal class ThemeModule {
    companion object
    fun observeLoadingState(themeRepository: ThemeRepository): LiveData<Boolean> {
        return themeRepository.loading
    }

    fun createThemeUseCase(defaultThemeColors: ThemeColors): ThemeColorMapper {
        return DefaultThemeColorMapper(defaultThemeColors)
    }
}
