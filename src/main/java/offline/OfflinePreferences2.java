package offline;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.core2.AppComponent;
import app.storage.SharedPreferencesProvider;
import app.upload2.PreferencesStore;

import javax.inject.Provider;

/**
 * The user's own offline download settings, kept per instance and user in the
 * "servicenow_offline_user_pref" store. Until the user sets background downloading, it follows the
 * server's scheduled-download property, read from the provider each time.
 */
public class OfflinePreferences2 extends PreferencesStore {
    private static final String KEY_BACKGROUND_DOWNLOADING_ENABLED = "offline_background_downloading_enabled";
    private static final String KEY_BACKGROUND_DOWNLOAD_WIFI_ONLY = "offline_background_download_wifi_only";

    private final Provider<ServerPropertiesPreferences> serverPropertiesProvider;

    public OfflinePreferences2(SharedPreferencesProvider sharedPreferencesProvider,
                               Provider<ServerPropertiesPreferences> serverPropertiesProvider,
                               AppComponent session, String str) {
        super(sharedPreferencesProvider, "servicenow_offline_user_pref_" + session.getUserName(), str);
        this.serverPropertiesProvider = serverPropertiesProvider;
    }

    public boolean getBackgroundDownloadingEnabled() {
        if (!prefs.contains(KEY_BACKGROUND_DOWNLOADING_ENABLED)) {
            ServerPropertiesPreferences serverProperties = serverPropertiesProvider.get();
            return serverProperties != null && serverProperties.isScheduledDownloadEnabled();
        }
        return prefs.getBoolean(KEY_BACKGROUND_DOWNLOADING_ENABLED, false);
    }

    public void setBackgroundDownloadingEnabled(boolean enabled) {
        putBoolean2(KEY_BACKGROUND_DOWNLOADING_ENABLED, enabled);
    }

    /**
     * On by default, so background downloads do not use mobile data unless the user allows it.
     */
    public boolean getBackgroundDownloadOverWiFiOnly() {
        return prefs.getBoolean(KEY_BACKGROUND_DOWNLOAD_WIFI_ONLY, true);
    }

    public void setBackgroundDownloadOverWiFiOnly(boolean wifiOnly) {
        putBoolean2(KEY_BACKGROUND_DOWNLOAD_WIFI_ONLY, wifiOnly);
    }

    /**
     * The cache reminder wakes the device only while background downloading is on.
     */
    public boolean isWakeupReminderEnabled() {
        return getBackgroundDownloadingEnabled();
    }
}
