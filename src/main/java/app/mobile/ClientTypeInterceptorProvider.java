package app.mobile;

import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for ClientTypeInterceptor; each get() builds a new interceptor that reads the client
 * type from the current ServiceNowManager.
 */
public final class ClientTypeInterceptorProvider implements Factory<ClientTypeInterceptor> {
  private final Provider<ServiceNowManager> sessionProvider;


  public ClientTypeInterceptorProvider(Provider<ServiceNowManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static ClientTypeInterceptorProvider create(
          Provider<ServiceNowManager> sessionProvider) {
    return new ClientTypeInterceptorProvider(sessionProvider);
  }

  public static ClientTypeInterceptor newInstance(ServiceNowManager appManager) {
    return new ClientTypeInterceptor(appManager);
  }

  @Override
  public ClientTypeInterceptor get() {
    return newInstance(sessionProvider.get());
  }
}
