/*
 * Holds the active ThemeColors and publishes each change three ways: a LiveData, a StateFlow and a
 * Provider whose get() reads the current value on every call. Writing activeThemeColors, directly
 * or through setThemeColors, stores the value and pushes it to both observables. The constructor
 * default fills all three without running the setter.
 */
package app.state

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ActiveThemeColorsRepository @JvmOverloads constructor(
    defaultThemeColors: ThemeColors,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private val scope = CoroutineScope(coroutineDispatcher)
    val themeColorsFlow = MutableStateFlow(defaultThemeColors)
    private val activeColorsProvider = object : ThemeColorsProvider {
        override fun get(): ThemeColors {
            return activeThemeColors
        }
    }

    val liveThemeColors = ThemeColorsLiveData(defaultThemeColors)
    val asStateFlow: StateFlow<ThemeColors>
        get() = themeColorsFlow
    val themeColorsProvider: ThemeColorsProvider
        get() = activeColorsProvider

    var activeThemeColors: ThemeColors = defaultThemeColors
        set(value) {
            field = value
            // postValue hands the value to the main thread later; if several sets land before that
            // runs, LiveData observers see only the last one.
            liveThemeColors.postValue(value)
            // The StateFlow is updated in place, so asStateFlow keeps the order of the sets.
            themeColorsFlow.value = value
        }

    val themeColors: ThemeColors
        get() = activeThemeColors

    fun setThemeColors(themeColors: ThemeColors) {
        activeThemeColors = themeColors
    }
}
