package app.mobile;

import app.core2.AppManager;
import jx.a_2;
import sv.e_2;

/**
 * Factory for ClientTypeInterceptor; each get() builds a new interceptor that reads the client
 * type from the current AppManager.
 */
public final class ClientTypeInterceptorProvider implements e_2<ClientTypeInterceptor> {
  private final a_2<AppManager> sessionProvider;


  public ClientTypeInterceptorProvider(a_2<AppManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static ClientTypeInterceptorProvider create(
          a_2<AppManager> sessionProvider) {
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
