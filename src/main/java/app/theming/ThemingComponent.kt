package app.theming

import android.app.Application
import app.state.ActiveThemeColorsRepository
import app.state.ThemeColors
import app.state.ThemeColorsLiveData

/**
 * Holds the app-wide theme colors: the defaults of the application's theme and the repository
 * that carries the active colors; AppInitializer hands its LiveData to the barcode graph and the
 * whole component to the root AppComponent.
 */
interface ThemingComponent {
    val defaultThemeColors: ThemeColors
    val activeThemeColorsRepository: ActiveThemeColorsRepository

    fun getThemes(): ThemeColorsLiveData

    interface Builder {
        fun create(application: Application): ThemingComponent
    }

    companion object {
        lateinit var globalComponent: ThemingComponent
    }
}
