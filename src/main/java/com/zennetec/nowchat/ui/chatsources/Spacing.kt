package com.zennetec.nowchat.ui.chatsources

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacing steps of the sources sheet, in multiples of the 16dp base unit.
 */
object Spacing {
    val quarter: Dp = 4.dp
    val half: Dp = 8.dp
    val single: Dp = 16.dp
    val singleAndHalf: Dp = 24.dp
}
