/*
 * Dagger Factory for the AssetManager that AppModule.getAssets2 obtains from the Application.
 * get() resolves the Application on each call and delegates to the static method, which throws
 * rather than return null.
 */
package app.di2;

import android.app.Application;
import android.content.res.AssetManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetManagerProvider implements Factory<AssetManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AssetManagerProvider(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AssetManagerProvider create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AssetManagerProvider(module, applicationProvider);
  }

  public static AssetManager provideAssetManager(AppModule instance, Application application) {
    // checkNotNullFromProvides turns a null from getAssets2 into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getAssets2(application));
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(module, applicationProvider.get());
  }
}
