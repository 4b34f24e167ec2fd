/*
 * Dagger Factory for OfflineSyncStatusStore that resolves a SharedPreferencesProvider and a name
 * string each time get() is called and passes both to the constructor.
 */
package offline;

import app.storage.SharedPreferencesProvider;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CacheStoreFactory implements Factory<OfflineSyncStatusStore> {
    private final Provider<SharedPreferencesProvider> contextProvider;
    /**
     * Supplies the name given to OfflineSyncStatusStore as its second argument; the field named
     * contextProvider supplies the SharedPreferencesProvider.
     */
    private final Provider<String> nameProvider;

    public CacheStoreFactory(Provider<SharedPreferencesProvider> provider, Provider<String> provider2) {
        this.contextProvider = provider;
        this.nameProvider = provider2;
    }

    public static CacheStoreFactory create(Provider<SharedPreferencesProvider> provider, Provider<String> provider2) {
        return new CacheStoreFactory(provider, provider2);
    }

    public static OfflineSyncStatusStore newInstance(SharedPreferencesProvider sharedPreferencesProvider, String str) {
        return new OfflineSyncStatusStore(sharedPreferencesProvider, str);
    }

    @Override
    public OfflineSyncStatusStore get() {
        // Both providers are resolved anew per call, so each call yields a separate store.
        return newInstance(this.contextProvider.get(), this.nameProvider.get());
    }
}
