package app.favorites

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.R

/**
 * Compose content of the settings screen: the theme row host (empty unless the offline alert is
 * shown) and the texts of the "cannot change theme offline" alert.
 */
object SettingsComposables {

    fun themeContent(): @Composable () -> Unit = {}

    fun confirmText(): @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    fun dialogTitle(): @Composable () -> Unit = {
        Text(stringResource(R.string.cannot_change_theme_offline_title))
    }

    fun dialogText(): @Composable () -> Unit = {
        Text(stringResource(R.string.cannot_change_theme_offline_message))
    }
}
