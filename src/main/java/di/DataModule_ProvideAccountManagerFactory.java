package di;

import account.AccountManager;
import account.AccountStore;

/**
 * Builds an AccountManager from a single AccountStore, which is resolved on each get().
 */
public final class DataModule_ProvideAccountManagerFactory implements sv.e_2<AccountManager> {
    private final jx.a_2<AccountStore> accountStoreProvider;

    public DataModule_ProvideAccountManagerFactory(jx.a_2<AccountStore> accountStoreProvider) {
        this.accountStoreProvider = accountStoreProvider;
    }

    public static DataModule_ProvideAccountManagerFactory create(jx.a_2<AccountStore> accountStoreProvider) {
        return new DataModule_ProvideAccountManagerFactory(accountStoreProvider);
    }

    /**
     * The result of DataModule.INSTANCE.provideAccountManager is routed through sv.j.f before it
     * is returned.
     */
    public static AccountManager provideAccountManager(AccountStore accountStore) {
        return sv.j.f(DataModule.INSTANCE.provideAccountManager(accountStore));
    }

    @Override
    public AccountManager get() {
        return provideAccountManager(accountStoreProvider.get());
    }
}
