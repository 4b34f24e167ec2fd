/*
 * Dagger Factory that builds OfflinePreferences from a SharedPreferencesProvider and a name string
 * resolved on each get().
 */
package offline;

import app.storage.SharedPreferencesProvider;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OfflinePrefsFactory implements Factory<OfflinePreferences> {
    private final Provider<SharedPreferencesProvider> contextProvider;
    /**
     * Its string becomes the second name argument OfflinePreferences hands to PreferencesStore
     * next to its fixed file name.
     */
    private final Provider<String> nameProvider;

    public OfflinePrefsFactory(Provider<SharedPreferencesProvider> provider, Provider<String> provider2) {
        this.contextProvider = provider;
        this.nameProvider = provider2;
    }

    public static OfflinePrefsFactory create(Provider<SharedPreferencesProvider> provider, Provider<String> provider2) {
        return new OfflinePrefsFactory(provider, provider2);
    }

    public static OfflinePreferences newInstance(SharedPreferencesProvider sharedPreferencesProvider, String str) {
        return new OfflinePreferences(sharedPreferencesProvider, str);
    }

    @Override
    public OfflinePreferences get() {
        // A new OfflinePreferences comes back on every call.
        return newInstance(this.contextProvider.get(), this.nameProvider.get());
    }
}
