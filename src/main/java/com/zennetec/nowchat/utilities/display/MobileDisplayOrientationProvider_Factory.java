/*
 * Creates MobileDisplayOrientationProvider objects for Dagger. Each one is given the Configuration
 * that the injected provider returns at the moment get() is called.
 */
package com.zennetec.nowchat.utilities.display;

import android.content.res.Configuration;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MobileDisplayOrientationProvider_Factory implements Factory<MobileDisplayOrientationProvider> {
  private final Provider<Configuration> applicationConfigurationProvider;

  public MobileDisplayOrientationProvider_Factory(
      Provider<Configuration> applicationConfigurationProvider) {
    this.applicationConfigurationProvider = applicationConfigurationProvider;
  }

  @Override
  public MobileDisplayOrientationProvider get() {
    // No null check is made here, so whatever the provider returns reaches the constructor
    // unchanged.
    return newInstance(applicationConfigurationProvider.get());
  }

  public static MobileDisplayOrientationProvider_Factory create(
      Provider<Configuration> applicationConfigurationProvider) {
    return new MobileDisplayOrientationProvider_Factory(applicationConfigurationProvider);
  }

  /**
   * Static path for callers that already hold a Configuration.
   */
  public static MobileDisplayOrientationProvider newInstance(
      Configuration applicationConfiguration) {
    return new MobileDisplayOrientationProvider(applicationConfiguration);
  }
}
