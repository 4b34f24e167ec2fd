/*
 * Converts Compose PaddingValues into whole-pixel insets and hands them to a target, and can be
 * passed directly wherever a two-argument function is expected.
 */
package com.google.maps.android.compose

import androidx.compose.foundation.layout.PaddingValues

class MapPaddingSetter(private val target: g5.c) : (p0, PaddingValues) -> Unit {
    override fun invoke(state: p0, value: PaddingValues) {
        applyPadding(state, value)
    }

    fun applyPadding(state: p0, value: PaddingValues) {
        with(state.o()) {
            val left = value.calculateLeftPadding(state.p()).roundToPx()
            val top = value.calculateTopPadding().roundToPx()
            val right = value.calculateRightPadding(state.p()).roundToPx()
            val bottom = value.calculateBottomPadding().roundToPx()
            // Arguments go in left, top, right, bottom order, each rounded to pixels inside the
            // state.o() scope.
            target.N(left, top, right, bottom)
        }
    }
}
