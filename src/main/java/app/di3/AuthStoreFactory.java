/*
 * Dagger factory for the AccountDao: get() takes the AccountManagerDatabase from its provider and
 * hands it to AppModule.accountDao.
 */
package app.di3;

import app.account.AccountDao;
import com.zennetec.sdk.auth.AccountManagerDatabase;

public final class AuthStoreFactory implements dagger.internal.Factory<AccountDao> {
  private final AppModule module;

  private final javax.inject.Provider<AccountManagerDatabase> databaseProvider;

  public AuthStoreFactory(AppModule module, javax.inject.Provider<AccountManagerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static AuthStoreFactory create(AppModule module,
      javax.inject.Provider<AccountManagerDatabase> databaseProvider) {
    return new AuthStoreFactory(module, databaseProvider);
  }

  public static AccountDao provideAuthStore(AppModule instance, AccountManagerDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if accountDao returns null, so
    // callers never receive a null DAO.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.accountDao(db));
  }

  @Override
  public AccountDao get() {
    return provideAuthStore(module, databaseProvider.get());
  }
}
