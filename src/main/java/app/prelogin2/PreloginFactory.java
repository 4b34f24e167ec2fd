package app.prelogin2;

import app.storage.SharedPreferencesProvider;

import com.zennetec.sdk.prelogin.PreLoginPropertiesRepository;

import sv.e_2;

/**
 * Creates a new PreLoginPropertiesRepository on every get, each backed by the current store from
 * the provider.
 */
public final class PreloginFactory implements e_2<PreLoginPropertiesRepository> {
    private final jx.a_2<SharedPreferencesProvider> storeProvider;

    public PreloginFactory(jx.a_2<SharedPreferencesProvider> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static PreloginFactory create(jx.a_2<SharedPreferencesProvider> storeProvider) {
        return new PreloginFactory(storeProvider);
    }

    /**
     * Direct construction path usable without a provider.
     */
    public static PreLoginPropertiesRepository newInstance(SharedPreferencesProvider store) {
        return new PreLoginPropertiesRepository(store);
    }

    @Override
    public PreLoginPropertiesRepository get() {
        return newInstance(storeProvider.get());
    }
}
