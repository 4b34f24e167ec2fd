/*
 * Produces the device id String from SharedPreferences and a RandomUUIDProvider by resolving both
 * providers on each get() and passing them to ApplicationModule.INSTANCE.provideDeviceId, which
 * must not return null.
 */
package com.zennetec.nowchat.di;

import android.content.SharedPreferences;

import com.zennetec.nowchat.helpers.RandomUUIDProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideDeviceIdFactory implements Factory<String> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RandomUUIDProvider> uuidProvider;

  public ApplicationModule_ProvideDeviceIdFactory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RandomUUIDProvider> uuidProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.uuidProvider = uuidProvider;
  }

  @Override
  public String get() {
    // Java evaluates arguments left to right, so the preferences provider is resolved before the
    // UUID provider.
    return provideDeviceId(sharedPreferencesProvider.get(), uuidProvider.get());
  }

  public static ApplicationModule_ProvideDeviceIdFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RandomUUIDProvider> uuidProvider) {
    return new ApplicationModule_ProvideDeviceIdFactory(sharedPreferencesProvider, uuidProvider);
  }

  public static String provideDeviceId(SharedPreferences sharedPreferences,
      RandomUUIDProvider uuidProvider) {
    // A null id throws here, so dependents never receive null for this String binding.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideDeviceId(sharedPreferences, uuidProvider));
  }
}
