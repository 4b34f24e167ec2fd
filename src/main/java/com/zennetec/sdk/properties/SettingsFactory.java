/*
 * Creates a ServerPropertiesPreferences for dependency injection from five providers: preferences
 * storage, an RxJava Subject of PropertyChange events, an AuthFlow, a string and a Gson instance.
 * get asks each provider once and builds a new object on every call. create and newInstance let
 * callers build the factory or the preferences object directly.
 */
package com.zennetec.sdk.properties;

import com.google.gson.Gson;

import app.core2.AuthFlow;

import app.storage.SharedPreferencesProvider;

import javax.inject.Provider;

import io.reactivex.rxjava3.subjects.Subject;

import dagger.internal.Factory;

public final class SettingsFactory implements Factory<ServerPropertiesPreferences> {
  private final Provider<SharedPreferencesProvider> contextProvider;

  /**
   * The factory does not cache the Subject, so whether preferences from separate get calls share
   * one Subject depends entirely on what this provider returns.
   */
  private final Provider<Subject<ServerPropertiesPreferences.PropertyChange>> resultProvider;

  private final Provider<AuthFlow> serviceProvider;

  private final Provider<String> valueProvider;

  private final Provider<Gson> gsonProvider;

  public SettingsFactory(Provider<SharedPreferencesProvider> contextProvider,
      Provider<Subject<ServerPropertiesPreferences.PropertyChange>> resultProvider, Provider<AuthFlow> serviceProvider,
      Provider<String> valueProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.resultProvider = resultProvider;
    this.serviceProvider = serviceProvider;
    this.valueProvider = valueProvider;
    this.gsonProvider = gsonProvider;
  }

  public static SettingsFactory create(Provider<SharedPreferencesProvider> contextProvider,
      Provider<Subject<ServerPropertiesPreferences.PropertyChange>> resultProvider, Provider<AuthFlow> serviceProvider,
      Provider<String> valueProvider, Provider<Gson> gsonProvider) {
    return new SettingsFactory(contextProvider, resultProvider, serviceProvider, valueProvider, gsonProvider);
  }

  public static ServerPropertiesPreferences newInstance(SharedPreferencesProvider context,
      Subject<ServerPropertiesPreferences.PropertyChange> result, AuthFlow service, String value, Gson gson) {
    // Arguments reach the constructor in the order context, result, service, value, gson, the same
    // order get pulls them from the providers.
    return new ServerPropertiesPreferences( context, result, service, value, gson);
  }

  @Override
  public ServerPropertiesPreferences get() {
    // Each call asks all five providers again and returns a distinct ServerPropertiesPreferences,
    // so this factory alone gives no single shared instance.
    return newInstance(contextProvider.get(), resultProvider.get(), serviceProvider.get(), valueProvider.get(), gsonProvider.get());
  }
}
