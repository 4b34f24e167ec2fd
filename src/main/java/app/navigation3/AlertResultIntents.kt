/*
 * Packs alert results into an Intent and reads them back. createResultIntent writes five extras
 * under fixed string keys, and each getter reads one of them from the same Intent. The alert list,
 * the destination and the redirection are wrapped with Parceler so the models travel as
 * Parcelable; the getters unwrap them and cast them back. The two flags are plain booleans that
 * read as false when they are absent.
 */
package app.navigation3

import android.content.Intent
import android.os.Parcelable
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.general.Redirection
import org.parceler.Parcels

/**
 * Helper class for creating and extracting alert result intents.
 */
class AlertResultIntents {
    companion object {
        /**
         * Creates the result Intent carrying the alerts, the dismissal flags and the
         * destination or redirection to open.
         */
        @JvmStatic
        fun createResultIntent(
            alerts: List<AlertModel>,
            dismissScreen: Boolean,
            destinationScreen: DestinationScreen?,
            redirection: Redirection?,
            alertsRequireDismissal: Boolean,
        ): Intent {
            return Intent().apply {
                // The list is wrapped with List::class.java as its declared type, and
                // getAlertsResult unwraps it and casts it back to List<AlertModel>.
                putExtra("resultKeyAlertsList", Parcels.wrap(List::class.java, alerts))
                putExtra("resultKeyDismissScreen", dismissScreen)
                // Destination and redirection may be null. They are wrapped either way, and the
                // matching getters return them as nullable types.
                putExtra(
                    "resultKeyDestinationScreen",
                    Parcels.wrap(destinationScreen),
                )
                putExtra(
                    "resultKeyRedirection",
                    Parcels.wrap(redirection),
                )
                putExtra(
                    "resultKeyAlertsRequireDismissal",
                    alertsRequireDismissal,
                )
            }
        }

        @JvmStatic
        fun getAlertsResult(data: Intent): List<AlertModel> {
            return Parcels.unwrap(
                data.getParcelableExtra<Parcelable>("resultKeyAlertsList"),
            ) as List<AlertModel>
        }

        @JvmStatic
        fun getDestinationResult(data: Intent): DestinationScreen? {
            return Parcels.unwrap(
                data.getParcelableExtra<Parcelable>("resultKeyDestinationScreen"),
            ) as DestinationScreen?
        }

        @JvmStatic
        fun getRedirectionResult(data: Intent): Redirection? {
            return Parcels.unwrap(
                data.getParcelableExtra<Parcelable>("resultKeyRedirection"),
            ) as Redirection?
        }

        /**
         * A missing extra reads as false, so an Intent not built by createResultIntent reports
         * that no dismissal is required.
         */
        @JvmStatic
        fun getAlertsRequireDismissal(data: Intent): Boolean {
            return data.getBooleanExtra("resultKeyAlertsRequireDismissal", false)
        }

        @JvmStatic
        fun getDismissScreen(data: Intent): Boolean {
            return data.getBooleanExtra("resultKeyDismissScreen", false)
        }
    }
}
