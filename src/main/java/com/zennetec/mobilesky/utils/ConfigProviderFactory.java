/*
 * Yields a new SgvItemMapper on each get(), passing the ServerPropertiesPreferences provider
 * itself rather than a resolved value, so this factory never invokes it.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigProviderFactory implements Factory<SgvItemMapper> {
  private final Provider<ServerPropertiesPreferences> provider;

  public ConfigProviderFactory(Provider<ServerPropertiesPreferences> provider) {
    this.provider = provider;
  }

  @Override
  public SgvItemMapper get() {
    return newInstance(provider);
  }

  /**
   * Wraps the provider without calling it.
   */
  public static ConfigProviderFactory create(Provider<ServerPropertiesPreferences> provider) {
    return new ConfigProviderFactory(provider);
  }

  public static SgvItemMapper newInstance(
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider) {
    return new SgvItemMapper(serverPropertiesPreferencesProvider);
  }
}
