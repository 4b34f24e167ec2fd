/*
 * Makes the debug-mode preference readable by any composable under ComposeDebugMode through
 * LocalDebugMode.
 */
package ui.theming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.di.debug.DebugPreferences

// Whether compose debug mode is on; false when nothing provides a value.
val LocalDebugMode: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

/**
 * The preference is read each time this function composes; because compositionLocalOf is used,
 * readers recompose whenever the provided value changes.
 */
@Composable
fun ComposeDebugMode(
    debugPreferences: DebugPreferences,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalDebugMode provides debugPreferences.isDebugModeEnabled(),
        content = content
    )
}
