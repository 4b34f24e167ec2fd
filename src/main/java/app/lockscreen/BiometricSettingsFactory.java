/*
 * Dagger factory that builds a new PinPreferences on each get call from the
 * SharedPreferencesProvider its single provider returns; create and newInstance give the same
 * construction to code holding either the provider or the value itself.
 */
package app.lockscreen;

import app.storage.SharedPreferencesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricSettingsFactory implements Factory<PinPreferences> {
  private final Provider<SharedPreferencesProvider> sourceProvider;

  public BiometricSettingsFactory(Provider<SharedPreferencesProvider> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static BiometricSettingsFactory create(Provider<SharedPreferencesProvider> sourceProvider) {
    return new BiometricSettingsFactory(sourceProvider);
  }

  public static PinPreferences newInstance(SharedPreferencesProvider source) {
    return new PinPreferences(source);
  }

  @Override
  public PinPreferences get() {
    return newInstance(sourceProvider.get());
  }
}
