/*
 * Keeps an activity's status bar in step with the theme. While the activity is at least STARTED,
 * it collects the colours StateFlow, sets the status bar colour and picks light or dark icons from
 * it.
 */
package app.state

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ThemedActivityHelper(
    activity: AppCompatActivity,
    themeColorsStateFlow: StateFlow<ThemeColors>
) : ThemeAware {

    private val themeColorsFlow = themeColorsStateFlow

    init {
    activity.lifecycleScope.launch {
        // repeatOnLifecycle cancels collection when the activity stops and restarts it on start,
        // and since a StateFlow hands each new collector its current value, every restart
        // reapplies the latest colours.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            themeColorsFlow.collect { themeColors ->
                activity.window.statusBarColor = themeColors.statusBarColor
                WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
                    isAppearanceLightStatusBars =
                        ThemeColorUtils.isLightColor(themeColors.statusBarColor)
                }
            }
        }
    }
}
}
