/*
 * Creates an AnalyticsPropertiesRepo for dependency injection from a preferences provider and an
 * AppComponent provider, and returns a new repository on each get call.
 */
package com.zennetec.sdk.properties;

import app.core2.AppComponent;

import app.storage.SharedPreferencesProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PropertyBundleFactory implements Factory<AnalyticsPropertiesRepo> {
  private final Provider<SharedPreferencesProvider> contextProvider;

  private final Provider<AppComponent> settingsProvider;

  public PropertyBundleFactory(Provider<SharedPreferencesProvider> contextProvider,
      Provider<AppComponent> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static PropertyBundleFactory create(
      Provider<SharedPreferencesProvider> contextProvider, Provider<AppComponent> settingsProvider) {
    return new PropertyBundleFactory(contextProvider, settingsProvider);
  }

  public static AnalyticsPropertiesRepo newInstance(SharedPreferencesProvider context,
      AppComponent settingsProvider) {
    return new AnalyticsPropertiesRepo( context, settingsProvider);
  }

  @Override
  public AnalyticsPropertiesRepo get() {
    // Calls each provider once per get, so two calls give two distinct repositories built from
    // whatever the providers hand back at that moment.
    return newInstance(contextProvider.get(), settingsProvider.get());
  }
}
