package app.mobile;

import app.core2.AppComponent;
import jx.a_2;
import sv.e_2;

/**
 * Factory for OfflineInterceptor; the component it checks is resolved at each get(), and the
 * constructor is package-private.
 */
public final class OfflineInterceptorProvider implements e_2<OfflineInterceptor> {
  private final a_2<AppComponent> storeProvider;

  public OfflineInterceptorProvider(a_2<AppComponent> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static OfflineInterceptorProvider create(a_2<AppComponent> storeProvider) {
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
