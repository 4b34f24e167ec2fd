package com.zennetec.sdk.properties;

import app.storage.SharedPreferencesProvider;

import app.upload2.CrashReporter;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a UserRepository from a preferences provider, a CrashReporter and a string, creating a new one
 * per get.
 */
public final class ProviderFactory implements Factory<UserRepository> {
  private final Provider<SharedPreferencesProvider> contextProvider;

  private final Provider<CrashReporter> pluginProvider;

  private final Provider<String> valueProvider;

  public ProviderFactory(Provider<SharedPreferencesProvider> contextProvider,
      Provider<CrashReporter> pluginProvider, Provider<String> valueProvider) {
    this.contextProvider = contextProvider;
    this.pluginProvider = pluginProvider;
    this.valueProvider = valueProvider;
  }

  public static ProviderFactory create(Provider<SharedPreferencesProvider> contextProvider,
      Provider<CrashReporter> pluginProvider, Provider<String> valueProvider) {
    return new ProviderFactory(contextProvider, pluginProvider, valueProvider);
  }

  public static UserRepository newInstance(SharedPreferencesProvider context,
      CrashReporter plugin, String value) {
    // Hands the three values to the UserRepository constructor in the order received.
    return new UserRepository( context, plugin, value);
  }

  @Override
  public UserRepository get() {
    // Each provider is asked again on every get.
    return newInstance(contextProvider.get(), pluginProvider.get(), valueProvider.get());
  }
}
