/*
 * Creates an ImpersonateUtils on each get call from three providers. Only the Single of String is
 * resolved at creation. The PushRegistrationManager and ImpersonationManager providers are passed
 * in themselves, so those objects are obtained whenever ImpersonateUtils calls get on them, not
 * when it is built.
 */
package app.impersonation4;

import app.impersonation2.ImpersonationManager;
import app.push2.PushRegistrationManager;
import dagger.internal.Factory;

public final class FilterTextWatcherFactory implements Factory<ImpersonateUtils> {
  private final javax.inject.Provider<PushRegistrationManager> pushRegistrationManagerProvider;

  private final javax.inject.Provider<io.reactivex.rxjava3.core.Single<String>> nameProvider;

  private final javax.inject.Provider<ImpersonationManager> repositoryProvider;

  public FilterTextWatcherFactory(javax.inject.Provider<PushRegistrationManager> pushRegistrationManagerProvider,
      javax.inject.Provider<io.reactivex.rxjava3.core.Single<String>> nameProvider,
      javax.inject.Provider<ImpersonationManager> repositoryProvider) {
    this.pushRegistrationManagerProvider = pushRegistrationManagerProvider;
    this.nameProvider = nameProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static FilterTextWatcherFactory create(javax.inject.Provider<PushRegistrationManager> pushRegistrationManagerProvider,
      javax.inject.Provider<io.reactivex.rxjava3.core.Single<String>> nameProvider,
      javax.inject.Provider<ImpersonationManager> repositoryProvider) {
    return new FilterTextWatcherFactory(pushRegistrationManagerProvider, nameProvider, repositoryProvider);
  }

  /**
   * Takes the Single already resolved but the other two as providers, in the constructor's order:
   * user provider, Single, repository provider.
   */
  public static ImpersonateUtils newInstance(javax.inject.Provider<PushRegistrationManager> userProvider,
      io.reactivex.rxjava3.core.Single<String> authFlowSingle,
      javax.inject.Provider<ImpersonationManager> impersonationRepositoryProvider) {
    return new ImpersonateUtils(userProvider, authFlowSingle, impersonationRepositoryProvider);
  }

  @Override
  public ImpersonateUtils get() {
    // A Single is taken from nameProvider on every call, so each instance holds whatever the
    // provider returned at that moment.
    return newInstance(pushRegistrationManagerProvider, nameProvider.get(), repositoryProvider);
  }
}
