package app.notifications2;

import com.zennetec.mobilesky.push.OfflineBackgroundSyncService;
import com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars;

import offline.OfflineSyncManager;

import dagger.MembersInjector;

/**
 * Injects the offline sync manager and the snackbar builder into the background sync service.
 */
public final class OfflineBackgroundSyncService_MembersInjector implements MembersInjector<OfflineBackgroundSyncService> {
  public static void injectSyncService(OfflineBackgroundSyncService instance,
      OfflineSyncManager syncService) {
    // The sync manager goes through a setter, while the snackbar builder is assigned to the field
    // directly.
    instance.setOfflineRepository(syncService);
  }

  public static void injectOfflineManager(OfflineBackgroundSyncService instance,
      OfflineStatusSnackbars offlineManager) {
    instance.offlineSnackbarBuilder = offlineManager;
  }
}
