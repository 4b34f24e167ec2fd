/*
 * Supplies the EnvironmentModel that the static AppModule.createDemoEnvironment builds from
 * Resources. No module instance is needed, so the factory holds only the Resources provider and
 * resolves it on each get().
 */
package app.di2;

import android.content.res.Resources;

import javax.inject.Provider;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import dagger.internal.Factory;

public final class EnvironmentModelProvider implements Factory<EnvironmentModel> {
  private final Provider<Resources> resourcesProvider;

  public EnvironmentModelProvider(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static EnvironmentModelProvider create(Provider<Resources> resourcesProvider) {
    return new EnvironmentModelProvider(resourcesProvider);
  }

  public static EnvironmentModel provideEnvironmentModel(Resources resources) {
    // The model is returned without a null check.
    return AppModule.createDemoEnvironment(resources);
  }

  @Override
  public EnvironmentModel get() {
    return provideEnvironmentModel(resourcesProvider.get());
  }
}
