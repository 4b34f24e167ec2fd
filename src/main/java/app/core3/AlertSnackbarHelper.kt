package app.core3

import android.content.Context
import app.res.ResourceIds3
import app.res.StringIds2
import app.state.ThemeColors
import app.ui.alerts.AlertsFragment
import app.ui2.MenuSource
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.SnackbarFactory
import com.zennetec.sdk.rest.models.actions.AlertModel

/**
 * Shared helper for building alert snackbars.
 */
object AlertSnackbarHelper {
    
    /**
     * Build alert message from list of alerts
     */
    private fun buildAlertMessage(context: Context, alerts: List<AlertModel>): String? {
        // No alerts gives null, several give a pluralised count, and exactly one shows that
        // alert's own body.
        return when {
            alerts.isEmpty() -> null
            alerts.size > 1 -> {
                val count = alerts.size
                context.resources.getQuantityString(
                    StringIds2.alertCount,
                    count, count
                )
            }
            else -> alerts[0].body
        }
    }
    
    /**
     * Get menu controller if context is MenuSource.
     */
    private fun getMenuController(context: Context): ScreenStack? {
        // Only a MenuSource context can give a screen stack; any other context gets no navigation
        // action.
        return if (context is MenuSource) {
            context.menuProvider.get() as ScreenStack
        } else {
            null
        }
    }
    
    /**
     * Build alert snackbar with styling and an optional action opening the Alerts screen.
     * @param context Android context (required for menu navigation)
     * @param alerts List of alerts to display
     * @param themeColors Theme colors for snackbar styling
     * @return The created CustomSnackbar, or null if context is null
     */
    fun showAlertSnackbar(
        context: Context?,
        alerts: List<AlertModel>,
        themeColors: ThemeColors?   ): CustomSnackbar? {
        // A null context returns null before anything else runs.
        if (context == null) return null
        
        val alertBody: String? = buildAlertMessage(context, alerts)
        // With no alerts the snackbar shows empty text rather than failing.
        val text = alertBody ?: ""
        // A single error among the alerts is enough to switch to the error style; otherwise the
        // brief success style is used.
        val hasError = alerts.any { it.type == AlertModel.AlertType.error }
        
        val snackbar = if (hasError) {
            SnackbarFactory.createErrorSnackbar(text, themeColors)
        } else {
            SnackbarFactory.createSuccessSnackbarBrief(text, themeColors)
        }

        // The destination is built up front for the action's tap handler and carries the full
        // alert list, so the Alerts screen can show every alert behind a count message.
        val destination = DestinationScreenFactory.createStaticScreen(
            DestinationScreen.StaticDestinationScreen.StaticScreenType.ALERTS,
            AlertsFragment.createArgs(alerts, null)
        )
        
        // Add action to open Alerts screen if menuProvider is available
        getMenuController(context)?.let { menuController ->
            snackbar.setActionResource(
                ResourceIds3.viewAlerts
            ) { 
                menuController.push(destination)
            }
        }
        return snackbar
    }
}
