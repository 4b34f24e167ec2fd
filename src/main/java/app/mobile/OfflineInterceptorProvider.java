/*
 * Dagger factory for OfflineInterceptor: each get() resolves the AppComponent and builds a new
 * interceptor through newInstance(), which can call the package-private constructor because it
 * shares the package.
 */
package app.mobile;

import app.core2.AppComponent;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class OfflineInterceptorProvider implements Factory<OfflineInterceptor> {
  private final Provider<AppComponent> storeProvider;

  public OfflineInterceptorProvider(Provider<AppComponent> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static OfflineInterceptorProvider create(Provider<AppComponent> storeProvider) {
    return new OfflineInterceptorProvider(storeProvider);
  }

  public static OfflineInterceptor newInstance(AppComponent store) {
    return new OfflineInterceptor(store);
  }

  @Override
  public OfflineInterceptor get() {
    return newInstance(storeProvider.get());
  }
}
