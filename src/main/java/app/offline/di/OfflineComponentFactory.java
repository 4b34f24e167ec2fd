/*
 * Builds a SyncViewModel from an OfflineSyncViewModel and a NetworkMonitor. Both are fetched from
 * their providers on every get call, so each call yields a new view model holding whatever the
 * providers return at that moment.
 */
package app.offline.di;

import javax.inject.Provider;

import com.zennetec.mobilesky.ui.offline.OfflineSyncViewModel;

import dagger.internal.Factory;

import app.upload2.NetworkMonitor;

public final class OfflineComponentFactory implements Factory<SyncViewModel> {
  private final Provider<OfflineSyncViewModel> storeProvider;
  private final Provider<NetworkMonitor> sourceProvider;

  public OfflineComponentFactory(
      Provider<OfflineSyncViewModel> storeProvider, Provider<NetworkMonitor> sourceProvider) {
    this.storeProvider = storeProvider;
    this.sourceProvider = sourceProvider;
  }

  public static OfflineComponentFactory create(
      Provider<OfflineSyncViewModel> storeProvider, Provider<NetworkMonitor> sourceProvider) {
    return new OfflineComponentFactory(storeProvider, sourceProvider);
  }

  public static SyncViewModel newInstance(OfflineSyncViewModel store, NetworkMonitor source) {
    return new SyncViewModel(store, source);
  }

  @Override
  public SyncViewModel get() {
    // Arguments are evaluated left to right, so storeProvider resolves before sourceProvider.
    return newInstance(storeProvider.get(), sourceProvider.get());
  }
}
