/*
 * Supplies an rxjava3 Single of String by passing the session manager from its provider to
 * AppModule.provideStringFlow, which returns the manager's getInstanceUrl(). The string is
 * delivered when a consumer subscribes, not when get() runs. A null Single is not rejected here.
 */
package app.di2;

import app.core2.ServiceNowManager;

public final class UserTokenFactory implements dagger.internal.Factory<io.reactivex.rxjava3.core.Single<String>> {
  private final AppModule module;

  private final javax.inject.Provider<ServiceNowManager> sessionProvider;

  public UserTokenFactory(AppModule module, javax.inject.Provider<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public io.reactivex.rxjava3.core.Single<String> get() {
    return provideInstance(module, sessionProvider.get());
  }

  public static UserTokenFactory create(
      AppModule module, javax.inject.Provider<ServiceNowManager> sessionProvider) {
    return new UserTokenFactory(module, sessionProvider);
  }

  public static io.reactivex.rxjava3.core.Single<String> provideInstance(
      AppModule module, ServiceNowManager sessionProvider) {
    return module.provideStringFlow(sessionProvider);
  }
}
