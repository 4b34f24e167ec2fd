/*
 * Obtains a Configuration from Resources via ApplicationModule.INSTANCE.provideResConfiguration,
 * with Resources resolved from their provider on each get() and a null result rejected.
 */
package com.zennetec.nowchat.di;

import android.content.res.Configuration;
import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideResConfigurationFactory implements Factory<Configuration> {
  private final Provider<Resources> resourcesProvider;

  public ApplicationModule_ProvideResConfigurationFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Configuration get() {
    // Because Resources are resolved here, a failure in that provider surfaces during this get()
    // call.
    return provideResConfiguration(resourcesProvider.get());
  }

  public static ApplicationModule_ProvideResConfigurationFactory create(
      Provider<Resources> resourcesProvider) {
    // Only stores the provider, so linking it to a Resources source is up to the caller of
    // create().
    return new ApplicationModule_ProvideResConfigurationFactory(resourcesProvider);
  }

  public static Configuration provideResConfiguration(Resources resources) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideResConfiguration(resources));
  }
}
