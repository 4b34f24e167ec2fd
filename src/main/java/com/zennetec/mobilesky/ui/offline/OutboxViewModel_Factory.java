package com.zennetec.mobilesky.ui.offline;

import com.zennetec.sdk.offline.OfflineOutboxManager;

import offline.OfflineActionController;
import app.res.OfflineModeManager;

/**
 * Each get() resolves all four providers and builds a new OutboxViewModel. The argument order must
 * match the constructor: the outbox manager comes first, before the controller.
 */
public final class OutboxViewModel_Factory implements sv.e_2<OutboxViewModel> {
  private final jx.a_2<OfflineOutboxManager> offlineCacheProvider;

  private final jx.a_2<OfflineActionController> outboxQueueProvider;

  private final jx.a_2<OfflineModeManager> analyticsProvider;

  private final jx.a_2<OfflineSyncViewModel> stateListenerProvider;

  public OutboxViewModel_Factory(jx.a_2<OfflineOutboxManager> offlineCacheProvider,
      jx.a_2<OfflineActionController> outboxQueueProvider,
      jx.a_2<OfflineModeManager> analyticsProvider,
      jx.a_2<OfflineSyncViewModel> stateListenerProvider) {
    this.offlineCacheProvider = offlineCacheProvider;
    this.outboxQueueProvider = outboxQueueProvider;
    this.analyticsProvider = analyticsProvider;
    this.stateListenerProvider = stateListenerProvider;
  }

  @Override
  public OutboxViewModel get() {
    return newInstance(offlineCacheProvider.get(), outboxQueueProvider.get(), analyticsProvider.get(), stateListenerProvider.get());
  }

  public static OutboxViewModel_Factory create(jx.a_2<OfflineOutboxManager> offlineCacheProvider,
      jx.a_2<OfflineActionController> outboxQueueProvider,
      jx.a_2<OfflineModeManager> analyticsProvider,
      jx.a_2<OfflineSyncViewModel> stateListenerProvider) {
    return new OutboxViewModel_Factory(offlineCacheProvider, outboxQueueProvider, analyticsProvider, stateListenerProvider);
  }

  public static OutboxViewModel newInstance(OfflineOutboxManager offlineCache,
      OfflineActionController outboxQueue, OfflineModeManager analytics,
      OfflineSyncViewModel stateListener) {
    return new OutboxViewModel(offlineCache, outboxQueue, analytics, stateListener);
  }
}
