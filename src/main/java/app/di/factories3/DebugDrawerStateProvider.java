/*
 * Dagger factory that builds DebugDrawerState from a SharedPreferencesProvider, resolving the
 * provider on every get() so that each call produces a new state object.
 */
package app.di.factories3;

import app.storage.SharedPreferencesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDrawerStateProvider implements Factory<DebugDrawerState> {
  private final Provider<SharedPreferencesProvider> provider;

  public DebugDrawerStateProvider(Provider<SharedPreferencesProvider> provider) {
    this.provider = provider;
  }

  public static DebugDrawerStateProvider create(Provider<SharedPreferencesProvider> provider) {
    return new DebugDrawerStateProvider(provider);
  }

  /**
   * Constructs directly from a ready preferences provider, bypassing injection.
   */
  public static DebugDrawerState newInstance(SharedPreferencesProvider sharedPreferencesProvider) {
    return new DebugDrawerState(sharedPreferencesProvider);
  }

  @Override
  public DebugDrawerState get() {
    return newInstance(provider.get());
  }
}
