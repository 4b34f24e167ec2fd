/*
 * Dagger factory that builds AppPreferences in two steps. The constructor receives only the
 * preferences provider's value, then the analytics field is filled through
 * AppPreferencesMembersInjector. get() pulls fresh values from both providers on every call.
 * newInstance constructs without that injection, so a caller using it directly must set analytics
 * before getAppLanguage is used.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.analytics.LocaleNameProvider;

import app.storage.SharedPreferencesProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
  private final Provider<SharedPreferencesProvider> contextProvider;

  private final Provider<LocaleNameProvider> analyticsProvider;

  public AppPreferencesFactory(Provider<SharedPreferencesProvider> contextProvider,
      Provider<LocaleNameProvider> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppPreferences get() {
    AppPreferences instance = newInstance(contextProvider.get());
    // Injection happens after construction because analytics is a public field, not a constructor
    // parameter.
    AppPreferencesMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static AppPreferencesFactory create(Provider<SharedPreferencesProvider> contextProvider,
      Provider<LocaleNameProvider> analyticsProvider) {
    return new AppPreferencesFactory(contextProvider, analyticsProvider);
  }

  public static AppPreferences newInstance(SharedPreferencesProvider context) {
    return new AppPreferences(context);
  }
}
