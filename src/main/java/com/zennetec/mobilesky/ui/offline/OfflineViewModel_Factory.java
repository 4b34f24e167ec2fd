package com.zennetec.mobilesky.ui.offline;

import com.zennetec.sdk.analytics.AnalyticsService;
import com.zennetec.sdk.offline.OfflineOutboxManager;

import app.upload2.NetworkMonitor;
import app.res.OfflineModeManager;
import datetime.DateTimePatternProvider;

import offline2.OfflineBackgroundSyncManager;
import offline.CacheManager;
import offline.OfflinePreferences2;
import offline.OfflineSettingsRepository;
import offline.OfflineSyncManager;

/**
 * Builds a new OfflineViewModel on each get(). The analytics provider is passed through
 * unresolved, so AnalyticsService is looked up lazily on each use.
 */
public final class OfflineViewModel_Factory implements sv.e_2<OfflineViewModel> {
  private final jx.a_2<OfflineSyncManager> storeProvider;

  private final jx.a_2<OfflineOutboxManager> offlineCacheProvider;

  private final jx.a_2<CacheManager> cacheRequestsProvider;

  private final jx.a_2<OfflineSettingsRepository> cacheSyncProvider;

  private final jx.a_2<OfflineModeManager> networkProvider;

  private final jx.a_2<OfflineSyncViewModel> outboxSyncProvider;

  private final jx.a_2<OfflineBackgroundSyncManager> settingsProvider;

  private final jx.a_2<OfflinePreferences2> preferencesProvider;

  private final jx.a_2<NetworkMonitor> connectivityProvider;

  private final jx.a_2<AnalyticsService> analyticsProvider;

  private final jx.a_2<fw.b> disposablesProvider;

  private final jx.a_2<DateTimePatternProvider> stateListenerProvider;

  public OfflineViewModel_Factory(jx.a_2<OfflineSyncManager> storeProvider,
      jx.a_2<OfflineOutboxManager> offlineCacheProvider,
      jx.a_2<CacheManager> cacheRequestsProvider,
      jx.a_2<OfflineSettingsRepository> cacheSyncProvider,
      jx.a_2<OfflineModeManager> networkProvider, jx.a_2<OfflineSyncViewModel> outboxSyncProvider,
      jx.a_2<OfflineBackgroundSyncManager> settingsProvider,
      jx.a_2<OfflinePreferences2> preferencesProvider,
      jx.a_2<NetworkMonitor> connectivityProvider, jx.a_2<AnalyticsService> analyticsProvider,
      jx.a_2<fw.b> disposablesProvider,
      jx.a_2<DateTimePatternProvider> stateListenerProvider) {
    this.storeProvider = storeProvider;
    this.offlineCacheProvider = offlineCacheProvider;
    this.cacheRequestsProvider = cacheRequestsProvider;
    this.cacheSyncProvider = cacheSyncProvider;
    this.networkProvider = networkProvider;
    this.outboxSyncProvider = outboxSyncProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.connectivityProvider = connectivityProvider;
    this.analyticsProvider = analyticsProvider;
    this.disposablesProvider = disposablesProvider;
    this.stateListenerProvider = stateListenerProvider;
  }

  @Override
  public OfflineViewModel get() {
    // Note the name pairing: cacheRequestsProvider supplies CacheManager and cacheSyncProvider
    // supplies OfflineSettingsRepository. Their order must match the constructor's parameter
    // types, not the names.
    return newInstance(storeProvider.get(), offlineCacheProvider.get(), cacheRequestsProvider.get(), cacheSyncProvider.get(), networkProvider.get(), outboxSyncProvider.get(), settingsProvider.get(), preferencesProvider.get(), connectivityProvider.get(), analyticsProvider, disposablesProvider.get(), stateListenerProvider.get());
  }

  public static OfflineViewModel_Factory create(jx.a_2<OfflineSyncManager> storeProvider,
      jx.a_2<OfflineOutboxManager> offlineCacheProvider,
      jx.a_2<CacheManager> cacheRequestsProvider,
      jx.a_2<OfflineSettingsRepository> cacheSyncProvider,
      jx.a_2<OfflineModeManager> networkProvider, jx.a_2<OfflineSyncViewModel> outboxSyncProvider,
      jx.a_2<OfflineBackgroundSyncManager> settingsProvider,
      jx.a_2<OfflinePreferences2> preferencesProvider,
      jx.a_2<NetworkMonitor> connectivityProvider, jx.a_2<AnalyticsService> analyticsProvider,
      jx.a_2<fw.b> disposablesProvider,
      jx.a_2<DateTimePatternProvider> stateListenerProvider) {
    return new OfflineViewModel_Factory(storeProvider, offlineCacheProvider, cacheRequestsProvider, cacheSyncProvider, networkProvider, outboxSyncProvider, settingsProvider, preferencesProvider, connectivityProvider, analyticsProvider, disposablesProvider, stateListenerProvider);
  }

  public static OfflineViewModel newInstance(OfflineSyncManager cacheStore,
      OfflineOutboxManager offlineCache, CacheManager cacheSync,
      OfflineSettingsRepository cacheRequests, OfflineModeManager networkMonitor,
      OfflineSyncViewModel outboxSync, OfflineBackgroundSyncManager offlineSettings,
      OfflinePreferences2 preferences, NetworkMonitor connectivity,
      jx.a_2<AnalyticsService> analytics, fw.b disposables,
      DateTimePatternProvider cacheStateListener) {
    return new OfflineViewModel(cacheStore, offlineCache, cacheSync, cacheRequests, networkMonitor, outboxSync, offlineSettings, preferences, connectivity, analytics, disposables, cacheStateListener);
  }
}
