/*
 * Supplies a header composable that always renders the default empty state.
 */
package app.visualization

import androidx.compose.runtime.Composable

object VisualizationComposables {
    val headerLambda: (@Composable () -> Unit) = { DefaultEmptyState() }
}
