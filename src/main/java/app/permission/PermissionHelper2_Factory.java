/*
 * Dagger factory for PermissionHelper2. create stores the facade provider, and each get passes the
 * facade that provider returns to newInstance, which calls the constructor.
 */
package app.permission;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds one PermissionHelper2 per get() call around the facade the provider hands out.
 */
public final class PermissionHelper2_Factory implements Factory<PermissionHelper2> {
  private final Provider<PermissionFacade> permissionFacadeProvider;

  public PermissionHelper2_Factory(Provider<PermissionFacade> permissionFacadeProvider) {
    this.permissionFacadeProvider = permissionFacadeProvider;
  }

  @Override
  public PermissionHelper2 get() {
    // The facade provider is asked once per get(); whether repeated calls share one facade depends
    // on how that provider was bound, not on this class.
    return newInstance(permissionFacadeProvider.get());
  }

  public static PermissionHelper2_Factory create(Provider<PermissionFacade> permissionFacadeProvider) {
    return new PermissionHelper2_Factory(permissionFacadeProvider);
  }

  public static PermissionHelper2 newInstance(PermissionFacade permissionFacade) {
    return new PermissionHelper2(permissionFacade);
  }
}
