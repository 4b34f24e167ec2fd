/*
 * Dagger factory for PreLoginPropertiesRepository. Each get call takes a SharedPreferencesProvider
 * from its provider and builds a new repository with it. create wraps a provider, and newInstance
 * builds a repository from a store the caller already holds.
 */
package app.prelogin2;

import app.storage.SharedPreferencesProvider;

import com.zennetec.sdk.prelogin.PreLoginPropertiesRepository;

import dagger.internal.Factory;

public final class PreloginFactory implements Factory<PreLoginPropertiesRepository> {
    private final javax.inject.Provider<SharedPreferencesProvider> storeProvider;

    public PreloginFactory(javax.inject.Provider<SharedPreferencesProvider> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static PreloginFactory create(javax.inject.Provider<SharedPreferencesProvider> storeProvider) {
        return new PreloginFactory(storeProvider);
    }

    public static PreLoginPropertiesRepository newInstance(SharedPreferencesProvider store) {
        return new PreLoginPropertiesRepository(store);
    }

    @Override
    public PreLoginPropertiesRepository get() {
        return newInstance(storeProvider.get());
    }
}
