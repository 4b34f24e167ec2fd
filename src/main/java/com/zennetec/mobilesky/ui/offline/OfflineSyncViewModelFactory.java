/*
 * Builds OfflineSyncViewModel instances for dependency injection. get resolves the scheduler, mode
 * manager and attachment feature gate from their providers on every call. The other five providers
 * are handed over unresolved, so the view model resolves them at each use. The static create and
 * newInstance helpers build the factory or the view model directly, the latter reaching the
 * package-private constructor from the same package.
 */
package com.zennetec.mobilesky.ui.offline;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.offline.OfflineOutboxManager;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;
import offline.OfflineSyncManager;
import geolocation.GeolocationPreferences;
import geolocation.GeolocationUploader;
import dagger.internal.Factory;
import app.upload3.AttachmentFeatureGate;
import app.res.OfflineModeManager;

/**
 * Implements Dagger's Factory, so the graph calls get for each OfflineSyncViewModel it needs, and
 * every call constructs a new instance.
 */
public final class OfflineSyncViewModelFactory implements Factory<OfflineSyncViewModel> {
  private final Provider<OfflineOutboxManager> outboxRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<OfflineSyncManager> offlineSettingsProvider;

  private final Provider<OfflineModeManager> offlineHelperProvider;

  private final Provider<AppseeAnalytics> analyticsTrackerProvider;

  private final Provider<AttachmentFeatureGate> networkMonitorProvider;

  private final Provider<GeolocationUploader> offlineSyncerProvider;

  private final Provider<GeolocationPreferences> connectivityProvider;

  /**
   * Stores the eight providers without resolving any of them, so no dependency is created until
   * get runs.
   */
  public OfflineSyncViewModelFactory(Provider<OfflineOutboxManager> outboxRepositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<OfflineSyncManager> offlineSettingsProvider,
      Provider<OfflineModeManager> offlineHelperProvider,
      Provider<AppseeAnalytics> analyticsTrackerProvider,
      Provider<AttachmentFeatureGate> networkMonitorProvider,
      Provider<GeolocationUploader> offlineSyncerProvider,
      Provider<GeolocationPreferences> connectivityProvider) {
    this.outboxRepositoryProvider = outboxRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.offlineSettingsProvider = offlineSettingsProvider;
    this.offlineHelperProvider = offlineHelperProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.offlineSyncerProvider = offlineSyncerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static OfflineSyncViewModelFactory create(
      Provider<OfflineOutboxManager> outboxRepositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<OfflineSyncManager> offlineSettingsProvider,
      Provider<OfflineModeManager> offlineHelperProvider,
      Provider<AppseeAnalytics> analyticsTrackerProvider,
      Provider<AttachmentFeatureGate> networkMonitorProvider,
      Provider<GeolocationUploader> offlineSyncerProvider,
      Provider<GeolocationPreferences> connectivityProvider) {
    return new OfflineSyncViewModelFactory(outboxRepositoryProvider, schedulerProvider,
        offlineSettingsProvider, offlineHelperProvider, analyticsTrackerProvider,
        networkMonitorProvider, offlineSyncerProvider, connectivityProvider);
  }

  /**
   * Takes three dependencies as resolved instances and five as providers, in the exact order of
   * the view model constructor.
   */
  public static OfflineSyncViewModel newInstance(
      Provider<OfflineOutboxManager> outboxRepositoryProvider, Scheduler scheduler,
      Provider<OfflineSyncManager> offlineSettingsProvider, OfflineModeManager helper,
      Provider<AppseeAnalytics> analyticsTrackerProvider, AttachmentFeatureGate networkMonitor,
      Provider<GeolocationUploader> offlineSyncerProvider,
      Provider<GeolocationPreferences> connectivityProvider) {
    return new OfflineSyncViewModel(outboxRepositoryProvider, scheduler, offlineSettingsProvider,
        helper, analyticsTrackerProvider, networkMonitor, offlineSyncerProvider, connectivityProvider);
  }

  @Override
  public OfflineSyncViewModel get() {
    // Each call resolves schedulerProvider, offlineHelperProvider and networkMonitorProvider anew,
    // so whether two view models share those objects depends on how those providers are scoped.
    return newInstance(outboxRepositoryProvider, schedulerProvider.get(), offlineSettingsProvider, offlineHelperProvider.get(), analyticsTrackerProvider, networkMonitorProvider.get(), offlineSyncerProvider, connectivityProvider);
  }
}
