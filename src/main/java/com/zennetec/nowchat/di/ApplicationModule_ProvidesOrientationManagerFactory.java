/*
 * Adapts an Android Configuration into a DisplayOrientationProvider: get() fetches the
 * Configuration from configurationProvider and passes it to
 * ApplicationModule.INSTANCE.providesOrientationManager.
 */
package com.zennetec.nowchat.di;

import android.content.res.Configuration;

import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesOrientationManagerFactory implements Factory<DisplayOrientationProvider> {
  private final Provider<Configuration> configurationProvider;

  public ApplicationModule_ProvidesOrientationManagerFactory(
      Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  /**
   * Reads the provider on each call, so a later get() sees whatever Configuration the provider
   * returns at that time rather than one captured at construction.
   */
  @Override
  public DisplayOrientationProvider get() {
    return providesOrientationManager(configurationProvider.get());
  }

  public static ApplicationModule_ProvidesOrientationManagerFactory create(
      Provider<Configuration> configurationProvider) {
    return new ApplicationModule_ProvidesOrientationManagerFactory(configurationProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static DisplayOrientationProvider providesOrientationManager(Configuration configuration) {
    return Preconditions.checkNotNull(ApplicationModule.INSTANCE.providesOrientationManager(configuration));
  }
}
