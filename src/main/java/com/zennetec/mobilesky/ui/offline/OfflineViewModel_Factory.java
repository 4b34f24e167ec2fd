/*
 * A Dagger factory that keeps one Provider per OfflineViewModel constructor argument and resolves
 * them when get() is called. get() delegates to the static newInstance, and create is a static
 * shorthand for the constructor. All three pass their twelve arguments in the same fixed order.
 * Provider field names do not all match the view-model parameters they feed. The Provider named
 * cacheRequestsProvider supplies the CacheManager that becomes cacheSync, and cacheSyncProvider
 * supplies the OfflineSettingsRepository that becomes cacheRequests.
 */
package com.zennetec.mobilesky.ui.offline;

import com.zennetec.sdk.analytics.AppseeAnalytics;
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
 * unresolved, so AppseeAnalytics is looked up lazily on each use.
 */
public final class OfflineViewModel_Factory implements dagger.internal.Factory<OfflineViewModel> {
  private final javax.inject.Provider<OfflineSyncManager> storeProvider;

  private final javax.inject.Provider<OfflineOutboxManager> offlineCacheProvider;

  private final javax.inject.Provider<CacheManager> cacheRequestsProvider;

  private final javax.inject.Provider<OfflineSettingsRepository> cacheSyncProvider;

  /**
   * Supplies the OfflineModeManager that becomes networkMonitor, which the view model dereferences
   * in its constructor.
   */
  private final javax.inject.Provider<OfflineModeManager> networkProvider;

  private final javax.inject.Provider<OfflineSyncViewModel> outboxSyncProvider;

  /**
   * Supplies the OfflineBackgroundSyncManager that becomes offlineSettings.
   */
  private final javax.inject.Provider<OfflineBackgroundSyncManager> settingsProvider;

  private final javax.inject.Provider<OfflinePreferences2> preferencesProvider;

  /**
   * Supplies the NetworkMonitor that becomes connectivity.
   */
  private final javax.inject.Provider<NetworkMonitor> connectivityProvider;

  private final javax.inject.Provider<AppseeAnalytics> analyticsProvider;

  /**
   * Whatever instance this yields is disposed when the built view model is cleared.
   */
  private final javax.inject.Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> disposablesProvider;

  /**
   * Supplies the date pattern source that becomes cacheStateListener, which is used to format
   * cache times.
   */
  private final javax.inject.Provider<DateTimePatternProvider> stateListenerProvider;

  public OfflineViewModel_Factory(javax.inject.Provider<OfflineSyncManager> storeProvider,
      javax.inject.Provider<OfflineOutboxManager> offlineCacheProvider,
      javax.inject.Provider<CacheManager> cacheRequestsProvider,
      javax.inject.Provider<OfflineSettingsRepository> cacheSyncProvider,
      javax.inject.Provider<OfflineModeManager> networkProvider, javax.inject.Provider<OfflineSyncViewModel> outboxSyncProvider,
      javax.inject.Provider<OfflineBackgroundSyncManager> settingsProvider,
      javax.inject.Provider<OfflinePreferences2> preferencesProvider,
      javax.inject.Provider<NetworkMonitor> connectivityProvider, javax.inject.Provider<AppseeAnalytics> analyticsProvider,
      javax.inject.Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> disposablesProvider,
      javax.inject.Provider<DateTimePatternProvider> stateListenerProvider) {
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
    // The argument order must match newInstance and the view model constructor, since all twelve
    // are passed by position; the Providers are resolved left to right.
    return newInstance(storeProvider.get(), offlineCacheProvider.get(), cacheRequestsProvider.get(), cacheSyncProvider.get(), networkProvider.get(), outboxSyncProvider.get(), settingsProvider.get(), preferencesProvider.get(), connectivityProvider.get(), analyticsProvider, disposablesProvider.get(), stateListenerProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same Providers in the same order.
   */
  public static OfflineViewModel_Factory create(javax.inject.Provider<OfflineSyncManager> storeProvider,
      javax.inject.Provider<OfflineOutboxManager> offlineCacheProvider,
      javax.inject.Provider<CacheManager> cacheRequestsProvider,
      javax.inject.Provider<OfflineSettingsRepository> cacheSyncProvider,
      javax.inject.Provider<OfflineModeManager> networkProvider, javax.inject.Provider<OfflineSyncViewModel> outboxSyncProvider,
      javax.inject.Provider<OfflineBackgroundSyncManager> settingsProvider,
      javax.inject.Provider<OfflinePreferences2> preferencesProvider,
      javax.inject.Provider<NetworkMonitor> connectivityProvider, javax.inject.Provider<AppseeAnalytics> analyticsProvider,
      javax.inject.Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> disposablesProvider,
      javax.inject.Provider<DateTimePatternProvider> stateListenerProvider) {
    return new OfflineViewModel_Factory(storeProvider, offlineCacheProvider, cacheRequestsProvider, cacheSyncProvider, networkProvider, outboxSyncProvider, settingsProvider, preferencesProvider, connectivityProvider, analyticsProvider, disposablesProvider, stateListenerProvider);
  }

  /**
   * Builds from ready values. The view model constructor dereferences networkMonitor,
   * connectivity, offlineCache and preferences, so those four must be non-null. cacheStore,
   * cacheSync and cacheRequests may be null, since every use of them is checked.
   */
  public static OfflineViewModel newInstance(OfflineSyncManager cacheStore,
      OfflineOutboxManager offlineCache, CacheManager cacheSync,
      OfflineSettingsRepository cacheRequests, OfflineModeManager networkMonitor,
      OfflineSyncViewModel outboxSync, OfflineBackgroundSyncManager offlineSettings,
      OfflinePreferences2 preferences, NetworkMonitor connectivity,
      javax.inject.Provider<AppseeAnalytics> analytics, io.reactivex.rxjava3.disposables.CompositeDisposable disposables,
      DateTimePatternProvider cacheStateListener) {
    return new OfflineViewModel(cacheStore, offlineCache, cacheSync, cacheRequests, networkMonitor, outboxSync, offlineSettings, preferences, connectivity, analytics, disposables, cacheStateListener);
  }
}
