package offline;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import javax.inject.Inject;

/**
 * Watches the network for the offline mode of a session. Monitoring runs only where the instance
 * has offline enabled and lets the app go offline automatically.
 */
public class OfflineNetworkMonitor {
    private final ServerPropertiesPreferences serverProperties;

    @Inject
    public OfflineNetworkMonitor(ServerPropertiesPreferences serverProperties) {
        this.serverProperties = serverProperties;
    }

    public boolean isMonitoringEnabled() {
        return serverProperties.isOfflineEnabled() && serverProperties.isGoOfflineAutomaticallyEnabled();
    }
}
