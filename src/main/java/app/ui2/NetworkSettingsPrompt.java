/*
 * Shows a warning snackbar about missing wireless connectivity, with an action that opens the
 * system wireless settings screen. showWirelessWarning builds the snackbar with theme colors from
 * the provider. Tapping the action calls onSnackbarAction, which forwards to openWirelessSettings.
 * That method checks that some activity can handle the settings intent before starting it, and
 * otherwise shows an error snackbar on the same view.
 */
package app.ui2;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.res.ResourceIds3;
import app.state.ThemeColors;
import app.ui.Severity;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.mobilesky.utils.CustomSnackbar;

import javax.inject.Provider;

/**
 * A helper class that shows a Network Wireless Settings snackbar prompt.
 * <p/>
 * Usage Example:
 * <code><pre>
 * NetworkSettingsPrompt networkPrompt = new NetworkSettingsPrompt(session);
 * networkPrompt.showWirelessWarning(anchor);
 * </pre></code>
 */
public class NetworkSettingsPrompt {
    private final Provider<ThemeColors> hostProvider;

    public NetworkSettingsPrompt(Provider<ThemeColors> hostProvider) {
        this.hostProvider = hostProvider;
    }

    private void onSnackbarAction(View view, final Snackbar snackbar) {
        openWirelessSettings(view);
    }

    private void openWirelessSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // resolveActivity returns null when no installed activity handles the intent, and starting
        // it anyway would throw ActivityNotFoundException, so the error snackbar is shown instead.
        if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
            view.getContext().startActivity(intent);
        } else {
            CustomSnackbar.fromResource(
                    ResourceIds3.network_settings_error_unable_to_execute_wireless_settings,
                    Severity.ERROR,
                    hostProvider.get()
            ).showOn(view);
        }
    }

    public void showWirelessWarning(View anchor) {
        // A null anchor leaves nothing to attach the snackbar to, so the call does nothing.
        if (anchor == null) {
            return;
        }

        CustomSnackbar.fromResource(
                ResourceIds3.network_settings_warning_no_wireless_connectivity,
                Severity.WARNING,
                hostProvider.get()
        ).setActionResource(
                ResourceIds3.network_settings_action_open_wireless_settings,
                (snackbar) -> onSnackbarAction(anchor, snackbar)
        ).showOn(anchor);
    }
}
