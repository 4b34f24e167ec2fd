/*
 * Supplies AccessibilitySettings by handing AllSettings to
 * PropertyManagerModule.INSTANCE.provideTrackingProperty. A null result makes
 * checkNotNullFromProvides throw a NullPointerException instead of returning it.
 */
package app.di.locationmodules;

import app.settings2.AccessibilitySettings;
import app.settings2.AllSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderJ implements Factory<AccessibilitySettings> {
    private final Provider<AllSettings> settingsProvider;

    public LocationProviderJ(Provider<AllSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static LocationProviderJ create(Provider<AllSettings> settingsProvider) {
        return new LocationProviderJ(settingsProvider);
    }

    public static AccessibilitySettings provide(AllSettings settings) {
        return Preconditions.checkNotNullFromProvides(PropertyManagerModule.INSTANCE.provideTrackingProperty(settings));
    }

    @Override
    public AccessibilitySettings get() {
        // Resolves AllSettings and calls provide on every request, so this factory keeps no
        // AccessibilitySettings between calls.
        return provide(settingsProvider.get());
    }
}
