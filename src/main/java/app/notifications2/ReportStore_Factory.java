/*
 * Dagger factory that builds a new NotificationPermissionHelper on each get from the
 * PermissionHelper2 its provider returns; newInstance builds one from a helper already at hand.
 */
package app.notifications2;

import app.permission.PermissionHelper2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReportStore_Factory implements Factory<NotificationPermissionHelper> {
  private final Provider<PermissionHelper2> storeProvider;

  public ReportStore_Factory(Provider<PermissionHelper2> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public NotificationPermissionHelper get() {
    return newInstance(storeProvider.get());
  }

  public static ReportStore_Factory create(Provider<PermissionHelper2> storeProvider) {
    return new ReportStore_Factory(storeProvider);
  }

  public static NotificationPermissionHelper newInstance(PermissionHelper2 store) {
    return new NotificationPermissionHelper(store);
  }
}
