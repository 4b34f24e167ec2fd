/*
 * Provides a pass-through wrapper that composes its content directly, and converts a Dp to a text
 * size using the current density.
 */
package ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun ThemeSurface(composable: @Composable () -> Unit) {
    composable.invoke()
}

@Composable
fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }
