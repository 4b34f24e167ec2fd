package app.di3;

import app.account.AccountDao;
import app.account.AuthConfig;

/**
 * This factory supplies AuthConfig. AppModule.provideSyncStore builds it from the AccountDao.
 */
public final class OfflineRepositoryFactory implements sv.e_2<AuthConfig> {
  private final AppModule module;

  private final jx.a_2<AccountDao> repositoryProvider;

  public OfflineRepositoryFactory(AppModule module,
      jx.a_2<AccountDao> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static OfflineRepositoryFactory create(AppModule module,
      jx.a_2<AccountDao> repositoryProvider) {
    return new OfflineRepositoryFactory(module, repositoryProvider);
  }

  public static AuthConfig provideOfflineRepository(AppModule instance, AccountDao repository) {
    // The module's result goes through sv.j.f before it is returned.
    return sv.j.f(instance.provideSyncStore(repository));
  }

  @Override
  public AuthConfig get() {
    return provideOfflineRepository(module, repositoryProvider.get());
  }
}
