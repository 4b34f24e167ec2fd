/*
 * Builds OfflineModeManager objects for Dagger from seven stored providers. get() resolves five of
 * them immediately. It passes the AnalyticsTracker and AppseeAnalytics providers through
 * unresolved, so the manager looks those two up each time it reports a mode change or an offline
 * tap. create() is equivalent to the constructor, and newInstance builds a manager directly from
 * ready values.
 */
package app.res;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.core2.ServiceNowManager;
import app.upload2.CrashReporter;
import app.upload3.AttachmentFeatureGate;
import reservation.callbacks.ReservationCallbacks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineModeManagerFactory implements Factory<OfflineModeManager> {

    private final Provider<AppPreferences> settingsProvider;

    /**
     * Handed to the manager as is; this factory never resolves it.
     */
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<ServiceNowManager> sessionManagerProvider;

    /**
     * Likewise handed over unresolved.
     */
    private final Provider<AppseeAnalytics> analyticsEventsProvider;

    /**
     * Supplies the CrashReporter that the manager tells about every mode change.
     */
    private final Provider<CrashReporter> offlineCacheProvider;

    private final Provider<ReservationCallbacks> connectivityMonitorProvider;

    /**
     * Supplies the gate that decides whether mode changes also reach ReservationCallbacks.
     */
    private final Provider<AttachmentFeatureGate> featureFlagsProvider;

    public OfflineModeManagerFactory(Provider<AppPreferences> settingsProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<ServiceNowManager> sessionManagerProvider,
            Provider<AppseeAnalytics> analyticsEventsProvider,
            Provider<CrashReporter> offlineCacheProvider,
            Provider<ReservationCallbacks> connectivityMonitorProvider,
            Provider<AttachmentFeatureGate> featureFlagsProvider) {
        this.settingsProvider = settingsProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.analyticsEventsProvider = analyticsEventsProvider;
        this.offlineCacheProvider = offlineCacheProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static OfflineModeManagerFactory create(
            Provider<AppPreferences> settingsProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<ServiceNowManager> sessionManagerProvider,
            Provider<AppseeAnalytics> analyticsEventsProvider,
            Provider<CrashReporter> offlineCacheProvider,
            Provider<ReservationCallbacks> connectivityMonitorProvider,
            Provider<AttachmentFeatureGate> featureFlagsProvider) {
        return new OfflineModeManagerFactory(settingsProvider, analyticsTrackerProvider, sessionManagerProvider, analyticsEventsProvider, offlineCacheProvider, connectivityMonitorProvider, featureFlagsProvider);
    }

    /**
     * The two analytics arguments stay Providers here so the manager can defer their lookup. Every
     * other argument must already be resolved.
     */
    public static OfflineModeManager newInstance(AppPreferences settings,
            Provider<AnalyticsTracker> analyticsTracker, ServiceNowManager sessionManager,
            Provider<AppseeAnalytics> analyticsEvents, CrashReporter offlineCache,
            ReservationCallbacks connectivityMonitor,
            AttachmentFeatureGate featureFlags) {
        return new OfflineModeManager(settings, analyticsTracker, sessionManager, analyticsEvents, offlineCache, connectivityMonitor, featureFlags);
    }

    @Override
    public OfflineModeManager get() {
        // Each call builds a new OfflineModeManager, whose constructor reads the offline
        // preference at once. Whether dependencies are shared between calls is decided by the
        // providers passed in.
        return newInstance(settingsProvider.get(), analyticsTrackerProvider, sessionManagerProvider.get(), analyticsEventsProvider, offlineCacheProvider.get(), connectivityMonitorProvider.get(), featureFlagsProvider.get());
    }
}
