package app.offline3;

import app.res.OfflineModeManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

/**
 * Offline checks for list filtering: while offline, items can be filtered on the device only when
 * the instance enables offline script filters.
 */
public final class OfflineChecks {

    private OfflineChecks() {
    }

    /**
     * True when the app is offline and the server properties allow filtering offline.
     */
    public static boolean isOfflineWithProperty(OfflineModeManager offlineModeManager, ServerPropertiesPreferences properties) {
        return offlineModeManager != null && offlineModeManager.isOffline()
                && properties != null && properties.isOfflineScriptFiltersEnabled();
    }

    /**
     * Filters can be shown offline only when offline filtering is enabled for the instance.
     */
    public static boolean canFilterOffline(OfflineModeManager offlineModeManager, ServerPropertiesPreferences properties) {
        return isOfflineWithProperty(offlineModeManager, properties);
    }
}
