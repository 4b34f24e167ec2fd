package com.zennetec.mobilesky.utils;

import app.theme4.ThemeRepository;

import jx.a_2;

import app.di.debug.DebugPreferences;

import sv.e_2;

/**
 * Builds a new DataSource2 on each get(), resolving both dependencies at call time.
 */
public final class DataSourceFactory implements e_2<DataSource2> {
  private final a_2<DebugPreferences> configProvider;

  private final a_2<ThemeRepository> clientProvider;

  public DataSourceFactory(a_2<DebugPreferences> configProvider,
      a_2<ThemeRepository> clientProvider) {
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static DataSourceFactory create(a_2<DebugPreferences> configProvider,
      a_2<ThemeRepository> clientProvider) {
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
