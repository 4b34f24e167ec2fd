/*
 * Dagger factory whose get() resolves the AccountDao on each call and passes it to the held
 * module; the static provideOfflineRepository lets the component pass an already-resolved DAO, and
 * Dagger's null check guards the result.
 */
package app.di3;

import app.account.AccountDao;
import app.account.AuthConfig;

/**
 * This factory supplies AuthConfig. AppModule.provideTokenStore builds it from the AccountDao.
 */
public final class OfflineRepositoryFactory implements dagger.internal.Factory<AuthConfig> {
  private final AppModule module;

  /**
   * Supplies the AccountDao, the same type AuthStoreFactory produces from the account database.
   */
  private final javax.inject.Provider<AccountDao> repositoryProvider;

  public OfflineRepositoryFactory(AppModule module,
      javax.inject.Provider<AccountDao> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static OfflineRepositoryFactory create(AppModule module,
      javax.inject.Provider<AccountDao> repositoryProvider) {
    return new OfflineRepositoryFactory(module, repositoryProvider);
  }

  public static AuthConfig provideOfflineRepository(AppModule instance, AccountDao repository) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTokenStore(repository));
  }

  @Override
  public AuthConfig get() {
    return provideOfflineRepository(module, repositoryProvider.get());
  }
}
