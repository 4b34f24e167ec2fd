/*
 * Fills two dependencies of an OfflineBackgroundSyncService: the OfflineSyncManager through its
 * setOfflineRepository setter and the OfflineStatusSnackbars through the offlineSnackbarBuilder
 * field. injectMembers takes each value from its provider on every call, the sync manager first,
 * and the static inject methods can also be called one at a time with values already at hand.
 */
package app.notifications2;

import com.zennetec.mobilesky.push.OfflineBackgroundSyncService;
import com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars;

import offline.OfflineSyncManager;

import dagger.MembersInjector;

public final class OfflineBackgroundSyncService_MembersInjector implements MembersInjector<OfflineBackgroundSyncService> {
  private final javax.inject.Provider<OfflineSyncManager> syncServiceProvider;
  private final javax.inject.Provider<OfflineStatusSnackbars> offlineManagerProvider;

  public OfflineBackgroundSyncService_MembersInjector(javax.inject.Provider<OfflineSyncManager> syncServiceProvider, javax.inject.Provider<OfflineStatusSnackbars> offlineManagerProvider) {
    this.syncServiceProvider = syncServiceProvider;
    this.offlineManagerProvider = offlineManagerProvider;
  }

  public static MembersInjector<OfflineBackgroundSyncService> create(javax.inject.Provider<OfflineSyncManager> syncServiceProvider, javax.inject.Provider<OfflineStatusSnackbars> offlineManagerProvider) {
    return new OfflineBackgroundSyncService_MembersInjector(syncServiceProvider, offlineManagerProvider);
  }

  @Override
  public void injectMembers(OfflineBackgroundSyncService instance) {
    injectSyncService(instance, syncServiceProvider.get());
    injectOfflineManager(instance, offlineManagerProvider.get());
  }

  public static void injectSyncService(OfflineBackgroundSyncService instance,
      OfflineSyncManager syncService) {
    // Goes through the setter instead of a field, so any work setOfflineRepository does on
    // receiving the manager also runs during injection.
    instance.setOfflineRepository(syncService);
  }

  public static void injectOfflineManager(OfflineBackgroundSyncService instance,
      OfflineStatusSnackbars offlineManager) {
    instance.offlineSnackbarBuilder = offlineManager;
  }
}
