package app.lifecycle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Labels of the network-metrics overlay's buttons (a debug tool, so the texts are not translated,
 * like its "Cleared!" toast).
 */
object ButtonLabels {
    fun disableLabel(): @Composable RowScope.() -> Unit = { Text("Disable") }

    fun clearLabel(): @Composable RowScope.() -> Unit = { Text("Clear") }

    fun openLabel(): @Composable RowScope.() -> Unit = { Text("Open") }
}
