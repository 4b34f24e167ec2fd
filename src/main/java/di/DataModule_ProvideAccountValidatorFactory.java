/*
 * Creates an AccountValidator from an AuthTokenStore and the AppConfig. The factory holds a
 * provider for each. Every get() resolves both and passes them through the static
 * provideAccountValidator to DataModule.INSTANCE, which adds the null check.
 */
package di;

import account.AccountValidator;
import auth.AuthTokenStore;
import config.AppConfig;

public final class DataModule_ProvideAccountValidatorFactory implements dagger.internal.Factory<AccountValidator> {
    private final javax.inject.Provider<AuthTokenStore> authTokenStoreProvider;
    private final javax.inject.Provider<AppConfig> appConfigProvider;

    /**
     * Stores the providers; nothing is resolved yet.
     */
    public DataModule_ProvideAccountValidatorFactory(javax.inject.Provider<AuthTokenStore> authTokenStoreProvider,
            javax.inject.Provider<AppConfig> appConfigProvider) {
        this.authTokenStoreProvider = authTokenStoreProvider;
        this.appConfigProvider = appConfigProvider;
    }

    /**
     * Equivalent to the constructor.
     */
    public static DataModule_ProvideAccountValidatorFactory create(javax.inject.Provider<AuthTokenStore> authTokenStoreProvider,
            javax.inject.Provider<AppConfig> appConfigProvider) {
        return new DataModule_ProvideAccountValidatorFactory(authTokenStoreProvider, appConfigProvider);
    }

    /**
     * The token store comes first and the config second, matching
     * DataModule.INSTANCE.provideAccountValidator. The result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static AccountValidator provideAccountValidator(AuthTokenStore authTokenStore, AppConfig appConfig) {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAccountValidator(authTokenStore, appConfig));
    }

    @Override
    public AccountValidator get() {
        // The token store provider is called before the config provider; if it throws, the config
        // is never requested.
        return provideAccountValidator(authTokenStoreProvider.get(), appConfigProvider.get());
    }
}
