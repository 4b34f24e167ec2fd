/*
 * Holds one shared composable lambda that takes a String and draws nothing.
 */
package com.zennetec.nowchat.ui.inlinecitations

import androidx.compose.runtime.Composable

@Suppress("all")
internal object ComposableSingletons {
    internal val lambda1: @Composable (String) -> Unit = { _ ->
        // Empty implementation
    }
}
