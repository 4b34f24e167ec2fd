package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import jx.a_2;

import sv.e_2;

/**
 * Passes the provider itself rather than a resolved value, so SgvItemMapper resolves the
 * preferences lazily.
 */
public final class ConfigProviderFactory implements e_2<SgvItemMapper> {
  private final a_2<ServerPropertiesPreferences> provider;

  public ConfigProviderFactory(a_2<ServerPropertiesPreferences> provider) {
    this.provider = provider;
  }

  @Override
  public SgvItemMapper get() {
    return newInstance(provider);
  }

  public static ConfigProviderFactory create(a_2<ServerPropertiesPreferences> provider) {
    return new ConfigProviderFactory(provider);
  }

  public static SgvItemMapper newInstance(
      a_2<ServerPropertiesPreferences> serverPropertiesPreferencesProvider) {
    return new SgvItemMapper(serverPropertiesPreferencesProvider);
  }
}
