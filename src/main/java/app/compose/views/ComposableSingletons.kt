/*
 * Holds one shared composable lambda, tooltipContent, whose body emits nothing.
 */
package app.compose.views

import androidx.compose.runtime.Composable

object ComposableSingletons {
    val `tooltipContent` = @Composable {
    }
}
