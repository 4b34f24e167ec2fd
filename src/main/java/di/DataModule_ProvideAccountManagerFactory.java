/*
 * Builds an AccountManager from an AccountStore. Each get() resolves the store's provider and
 * passes the value through the static provideAccountManager to DataModule.INSTANCE.
 */
package di;

import account.AccountManager;
import account.AccountStore;

public final class DataModule_ProvideAccountManagerFactory implements dagger.internal.Factory<AccountManager> {
    private final javax.inject.Provider<AccountStore> accountStoreProvider;

    public DataModule_ProvideAccountManagerFactory(javax.inject.Provider<AccountStore> accountStoreProvider) {
        this.accountStoreProvider = accountStoreProvider;
    }

    /**
     * Equivalent to the constructor; the provider is stored, not called.
     */
    public static DataModule_ProvideAccountManagerFactory create(javax.inject.Provider<AccountStore> accountStoreProvider) {
        return new DataModule_ProvideAccountManagerFactory(accountStoreProvider);
    }

    /**
     * The result of DataModule.INSTANCE.provideAccountManager is routed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static AccountManager provideAccountManager(AccountStore accountStore) {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAccountManager(accountStore));
    }

    @Override
    public AccountManager get() {
        // The AccountStore is requested on each call, not at construction.
        return provideAccountManager(accountStoreProvider.get());
    }
}
