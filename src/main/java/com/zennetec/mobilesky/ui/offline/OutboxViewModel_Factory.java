/*
 * A Dagger factory for OutboxViewModel that keeps one Provider per constructor argument. get()
 * resolves all four on every call, in constructor order: outbox manager, action controller,
 * offline-mode manager, sync view model. create wraps the constructor, and newInstance builds the
 * view model from ready values. The Provider named analyticsProvider supplies the
 * OfflineModeManager, which the view model stores in its field analytics.
 */
package com.zennetec.mobilesky.ui.offline;

import com.zennetec.sdk.offline.OfflineOutboxManager;

import offline.OfflineActionController;
import app.res.OfflineModeManager;

public final class OutboxViewModel_Factory implements dagger.internal.Factory<OutboxViewModel> {
  private final javax.inject.Provider<OfflineOutboxManager> offlineCacheProvider;

  private final javax.inject.Provider<OfflineActionController> outboxQueueProvider;

  private final javax.inject.Provider<OfflineModeManager> analyticsProvider;

  /**
   * The OfflineSyncViewModel this yields is disposed in the built view model's onCleared, so it
   * should not be reused after that view model is cleared.
   */
  private final javax.inject.Provider<OfflineSyncViewModel> stateListenerProvider;

  public OutboxViewModel_Factory(javax.inject.Provider<OfflineOutboxManager> offlineCacheProvider,
      javax.inject.Provider<OfflineActionController> outboxQueueProvider,
      javax.inject.Provider<OfflineModeManager> analyticsProvider,
      javax.inject.Provider<OfflineSyncViewModel> stateListenerProvider) {
    this.offlineCacheProvider = offlineCacheProvider;
    this.outboxQueueProvider = outboxQueueProvider;
    this.analyticsProvider = analyticsProvider;
    this.stateListenerProvider = stateListenerProvider;
  }

  @Override
  public OutboxViewModel get() {
    return newInstance(offlineCacheProvider.get(), outboxQueueProvider.get(), analyticsProvider.get(), stateListenerProvider.get());
  }

  public static OutboxViewModel_Factory create(javax.inject.Provider<OfflineOutboxManager> offlineCacheProvider,
      javax.inject.Provider<OfflineActionController> outboxQueueProvider,
      javax.inject.Provider<OfflineModeManager> analyticsProvider,
      javax.inject.Provider<OfflineSyncViewModel> stateListenerProvider) {
    return new OutboxViewModel_Factory(offlineCacheProvider, outboxQueueProvider, analyticsProvider, stateListenerProvider);
  }

  public static OutboxViewModel newInstance(OfflineOutboxManager offlineCache,
      OfflineActionController outboxQueue, OfflineModeManager analytics,
      OfflineSyncViewModel stateListener) {
    return new OutboxViewModel(offlineCache, outboxQueue, analytics, stateListener);
  }
}
