/*
 * Yields an AssetManager for injection: the Application from applicationProvider goes to
 * ApplicationModule.INSTANCE.providesAssetManager, and get() repeats that on every call rather
 * than storing the result.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.res.AssetManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidesAssetManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetManager get() {
    return providesAssetManager(applicationProvider.get());
  }

  public static ApplicationModule_ProvidesAssetManagerFactory create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidesAssetManagerFactory(applicationProvider);
  }

  /**
   * Shared by get() and direct callers; a null from the module throws NullPointerException here
   * instead of reaching an injected field.
   */
  public static AssetManager providesAssetManager(Application application) {
    return Preconditions.checkNotNull(ApplicationModule.INSTANCE.providesAssetManager(application));
  }
}
