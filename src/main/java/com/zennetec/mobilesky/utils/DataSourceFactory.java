/*
 * Dagger factory that builds a DataSource2 from a DebugPreferences and a ThemeRepository. Each get
 * call resolves both providers and constructs a new DataSource2, so this factory keeps no instance
 * of its own. The static newInstance lets other code build one from values it already holds.
 */
package com.zennetec.mobilesky.utils;

import app.theme4.ThemeRepository;

import javax.inject.Provider;

import app.di.debug.DebugPreferences;

import dagger.internal.Factory;

public final class DataSourceFactory implements Factory<DataSource2> {
  private final Provider<DebugPreferences> configProvider;

  private final Provider<ThemeRepository> clientProvider;

  public DataSourceFactory(Provider<DebugPreferences> configProvider,
      Provider<ThemeRepository> clientProvider) {
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static DataSourceFactory create(Provider<DebugPreferences> configProvider,
      Provider<ThemeRepository> clientProvider) {
    return new DataSourceFactory(configProvider, clientProvider);
  }

  public static DataSource2 newInstance(DebugPreferences config, ThemeRepository client) {
    return new DataSource2(config, client);
  }

  @Override
  public DataSource2 get() {
    return newInstance(configProvider.get(), clientProvider.get());
  }
}
