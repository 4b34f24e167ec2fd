package app.mobile;

import app.core2.AppManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for ClientTypeInterceptor; each get() builds a new interceptor that reads the client
 * type from the current AppManager.
 */
public final class ClientTypeInterceptorProvider implements Factory<ClientTypeInterceptor> {
  private final Provider<AppManager> sessionProvider;


  public ClientTypeInterceptorProvider(Provider<AppManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static ClientTypeInterceptorProvider create(
          Provider<AppManager> sessionProvider) {
    return new ClientTypeInterceptorProvider(sessionProvider);
  }

  public static ClientTypeInterceptor newInstance(AppManager appManager) {
    return new ClientTypeInterceptor(appManager);
  }

  @Override
  public ClientTypeInterceptor get() {
    return newInstance(sessionProvider.get());
  }
}
