/*
 * Converts between Dp and pixel values using the density of the current composition, so these
 * helpers may only be called from composables.
 */
package com.zennetec.nowchat.utilities

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun dpToPx(dp: Dp) = with(LocalDensity.current) {
    dp.toPx()
}

@Composable
fun dpRoundToPx(dp: Dp) = with(LocalDensity.current) {
    dp.roundToPx()
}

@Composable
fun pxToDp(px: Int) = with(LocalDensity.current) {
    px.toDp()
}
