/*
 * Dagger factory that builds a CriticalNotificationPreferences from a SharedPreferencesProvider
 * and a String key, each taken from its own Provider. create() only wraps the two providers, and
 * nothing is resolved until get() is called.
 */
package app.notifications;

import app.storage.SharedPreferencesProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PersistedValueFactory implements Factory<CriticalNotificationPreferences> {
    private final Provider<SharedPreferencesProvider> dataSource;
    private final Provider<String> key;

    public PersistedValueFactory(Provider<SharedPreferencesProvider> dataSourceProvider, Provider<String> keyProvider) {
        this.dataSource = dataSourceProvider;
        this.key = keyProvider;
    }

    public static PersistedValueFactory create(Provider<SharedPreferencesProvider> dataSourceProvider, Provider<String> keyProvider) {
        return new PersistedValueFactory(dataSourceProvider, keyProvider);
    }

    public static CriticalNotificationPreferences newInstance(SharedPreferencesProvider sharedPreferencesProvider, String key) {
        return new CriticalNotificationPreferences(sharedPreferencesProvider, key);
    }

    @Override
    public CriticalNotificationPreferences get() {
        // Both providers are queried on every call, so each get() returns a fresh instance built
        // from their current values.
        return newInstance(this.dataSource.get(), this.key.get());
    }
}
