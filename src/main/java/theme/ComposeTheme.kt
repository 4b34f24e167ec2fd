/*
 * Supplies theme colors to composition from a LiveData, so that descendants can read them through
 * NowComposeTheme. Text styles come from a default NowTextStyles instance unless something
 * provides another. Both NowTheme overloads observe the LiveData and provide its latest value
 * again on each emission.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import app.state.ThemeColors
import app.state.ThemeColorsLiveData

/**
 * The default is null, which is what readers get outside any NowTheme, so they must handle a
 * missing palette.
 */
val LocalNowColors = compositionLocalOf<ThemeColors?> { null }
val LocalNowTextStyles = compositionLocalOf { NowTextStyles() }

@Composable
fun NowTheme(themeColorsLiveData: ThemeColorsLiveData, content: @Composable () -> Unit) {
    // observeAsState has no initial value here, so the first composition provides null until the
    // LiveData emits.
    val themeColors = themeColorsLiveData.observeAsState()

    CompositionLocalProvider(
        LocalNowColors provides themeColors.value,
        content = content,
    )
}

@Composable
fun NowTheme(themeColorsLiveData: LiveData<ThemeColors>, content: @Composable () -> Unit) {
    val themeColors = themeColorsLiveData.observeAsState()

    CompositionLocalProvider(
        LocalNowColors provides themeColors.value,
        content = content,
    )
}

// Resolves a theme color, or Color.Unspecified when no theme colors are provided or the lambda gives none.
@Composable
fun color(colorRequest: (ThemeColors) -> Int?): Color {
    return NowComposeTheme.colors?.let(colorRequest)?.let { Color(it) } ?: Color.Unspecified
}
