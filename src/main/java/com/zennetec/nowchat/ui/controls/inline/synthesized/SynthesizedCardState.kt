/*
 * Derives flags and dimmed colors from a SynthesizedCardState, with Disabled and Selected treated
 * alike as non-interactive. Both color overloads lower alpha only for those two states and return
 * Enabled colors unchanged.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.ui.graphics.Color
import androidx.core.graphics.ColorUtils

fun SynthesizedCardState.isDisableOrSelected(): Boolean = when (this) {
    SynthesizedCardState.Enabled -> false
    SynthesizedCardState.Disabled, SynthesizedCardState.Selected -> true
}

fun SynthesizedCardState.isDisabled(): Boolean = this == SynthesizedCardState.Disabled

fun SynthesizedCardState.isSelected(): Boolean = this == SynthesizedCardState.Selected

// Dims the color for cards that can no longer be interacted with.
fun setColorAlphaByCardState(colorInt: Int?, synthesizedCardState: SynthesizedCardState): Int? =
    when (synthesizedCardState) {
        // This replaces any existing alpha with 63 of 255, about the same 25% opacity as the Color
        // overload below; a null color stays null.
        SynthesizedCardState.Disabled, SynthesizedCardState.Selected ->
            colorInt?.let { ColorUtils.setAlphaComponent(it, 63) }
        else -> colorInt
    }

fun setColorAlphaByCardState(color: Color, synthesizedCardState: SynthesizedCardState): Color =
    when (synthesizedCardState) {
        SynthesizedCardState.Disabled, SynthesizedCardState.Selected -> color.copy(alpha = 0.25f)
        else -> color
    }
