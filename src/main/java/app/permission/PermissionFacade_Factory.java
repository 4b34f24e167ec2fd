/*
 * Dagger factory for PermissionFacade. create stores the context provider, and get asks that
 * provider for a context on every call and hands it to newInstance, which calls the constructor.
 * newInstance also builds a facade from a context the caller already holds, with no provider
 * involved.
 */
package app.permission;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds one PermissionFacade per get() call around the context the provider hands out.
 */
public final class PermissionFacade_Factory implements Factory<PermissionFacade> {
  private final Provider<Context> contextProvider;

  public PermissionFacade_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionFacade get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionFacade_Factory create(Provider<Context> contextProvider) {
    return new PermissionFacade_Factory(contextProvider);
  }

  public static PermissionFacade newInstance(Context context) {
    return new PermissionFacade(context);
  }
}
