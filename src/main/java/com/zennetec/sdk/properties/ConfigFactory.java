/*
 * Builds a ChartAccessibilityRepo for dependency injection from four providers. Each get call
 * makes a new repository. The static create and newInstance methods let callers build the factory
 * or the repository directly, and get takes one value from each provider per call.
 */
package com.zennetec.sdk.properties;

import app.core2.ServiceNowManager;

import app.storage.SharedPreferencesProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<ChartAccessibilityRepo> {
  private final Provider<SharedPreferencesProvider> contextProvider;

  private final Provider<ServerPropertiesPreferences> sessionProvider;

  private final Provider<String> valueProvider;

  private final Provider<ServiceNowManager> clientProvider;

  public ConfigFactory(Provider<SharedPreferencesProvider> contextProvider,
      Provider<ServerPropertiesPreferences> sessionProvider, Provider<String> valueProvider,
      Provider<ServiceNowManager> clientProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.valueProvider = valueProvider;
    this.clientProvider = clientProvider;
  }

  public static ConfigFactory create(Provider<SharedPreferencesProvider> contextProvider,
      Provider<ServerPropertiesPreferences> sessionProvider, Provider<String> valueProvider,
      Provider<ServiceNowManager> clientProvider) {
    return new ConfigFactory(contextProvider, sessionProvider, valueProvider, clientProvider);
  }

  /**
   * Passes the four values to the ChartAccessibilityRepo constructor in the order received, with
   * no checks, so a null from any provider reaches the constructor unchanged.
   */
  public static ChartAccessibilityRepo newInstance(SharedPreferencesProvider context,
      ServerPropertiesPreferences session, String value, ServiceNowManager client) {
    return new ChartAccessibilityRepo( context, session, value, client);
  }

  @Override
  public ChartAccessibilityRepo get() {
    // Asks the providers for context, session, value and then client, and builds a fresh
    // repository on every call, so callers that need one shared instance must cache it themselves.
    return newInstance(contextProvider.get(), sessionProvider.get(), valueProvider.get(), clientProvider.get());
  }
}
