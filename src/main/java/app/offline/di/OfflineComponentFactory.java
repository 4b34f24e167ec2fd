package app.offline.di;

import jx.a_2;

import com.zennetec.mobilesky.ui.offline.OfflineSyncViewModel;

import dagger.internal.Factory;

import app.upload2.NetworkMonitor;

/**
 * Builds a SyncViewModel from an OfflineSyncViewModel and a NetworkMonitor, fetching both again on
 * every get().
 */
public final class OfflineComponentFactory implements Factory<SyncViewModel> {
  private final a_2<OfflineSyncViewModel> storeProvider;
  private final a_2<NetworkMonitor> sourceProvider;

  public OfflineComponentFactory(
      a_2<OfflineSyncViewModel> storeProvider, a_2<NetworkMonitor> sourceProvider) {
    this.storeProvider = storeProvider;
    this.sourceProvider = sourceProvider;
  }

  public static OfflineComponentFactory create(
      a_2<OfflineSyncViewModel> storeProvider, a_2<NetworkMonitor> sourceProvider) {
    return new OfflineComponentFactory(storeProvider, sourceProvider);
  }

  /**
   * Direct construction path; the argument order must match the SyncViewModel constructor.
   */
  public static SyncViewModel newInstance(OfflineSyncViewModel store, NetworkMonitor source) {
    return new SyncViewModel(store, source);
  }

  @Override
  public SyncViewModel get() {
    // Each call makes a new SyncViewModel; nothing is cached here.
    return newInstance(storeProvider.get(), sourceProvider.get());
  }
}
