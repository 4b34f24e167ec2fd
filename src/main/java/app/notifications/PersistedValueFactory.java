package app.notifications;

import app.storage.SharedPreferencesProvider;

import jx.a_2;

import sv.e_2;

/**
 * Each get() reads both the preferences source and the key from their providers and builds a new
 * CriticalNotificationPreferences.
 */
public final class PersistedValueFactory implements e_2<CriticalNotificationPreferences> {
    private final a_2<SharedPreferencesProvider> dataSource;
    private final a_2<String> key;

    public PersistedValueFactory(a_2<SharedPreferencesProvider> dataSourceProvider, a_2<String> keyProvider) {
        this.dataSource = dataSourceProvider;
        this.key = keyProvider;
    }

    public static PersistedValueFactory create(a_2<SharedPreferencesProvider> dataSourceProvider, a_2<String> keyProvider) {
        return new PersistedValueFactory(dataSourceProvider, keyProvider);
    }

    /**
     * Direct construction path that skips both providers.
     */
    public static CriticalNotificationPreferences newInstance(SharedPreferencesProvider sharedPreferencesProvider, String key) {
        return new CriticalNotificationPreferences(sharedPreferencesProvider, key);
    }

    @Override
    public CriticalNotificationPreferences get() {
        return newInstance(this.dataSource.get(), this.key.get());
    }
}
