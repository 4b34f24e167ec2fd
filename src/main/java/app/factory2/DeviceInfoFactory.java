/*
 * Builds MapAccessibilityPreferences from a SharedPreferencesProvider by calling IndoorMapModule's
 * provideIndoorMapPersistence. The preferences provider is held until get(), which resolves it and
 * passes the instance to the static provideDeviceInfo. That method can also be called directly
 * with an instance already in hand.
 */
package app.factory2;

import accessibility.MapAccessibilityPreferences;
import app.storage.SharedPreferencesProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceInfoFactory implements Factory<MapAccessibilityPreferences> {
    private final Provider<SharedPreferencesProvider> provider;

    public DeviceInfoFactory(Provider<SharedPreferencesProvider> provider) {
        this.provider = provider;
    }

    public static DeviceInfoFactory create(Provider<SharedPreferencesProvider> provider) {
        return new DeviceInfoFactory(provider);
    }

    public static MapAccessibilityPreferences provideDeviceInfo(SharedPreferencesProvider sharedPreferencesProvider) {
        // A null result raises NullPointerException here instead of being injected.
        return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorMapPersistence(sharedPreferencesProvider));
    }

    @Override
    public MapAccessibilityPreferences get() {
        return provideDeviceInfo(this.provider.get());
    }
}
