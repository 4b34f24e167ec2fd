/*
 * Supplies the CookieManager returned by AppModule.provideCookieManager and throws if it is null.
 * create() returns one shared factory that is built lazily on its first call.
 */
package app.injection4;

import android.webkit.CookieManager;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CookieManagerFactory implements Factory<CookieManager> {
  @Override
  public CookieManager get() {
    return provideCookieManager();
  }

  public static CookieManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookieManager provideCookieManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCookieManager());
  }

  private static final class InstanceHolder {
    private static final CookieManagerFactory INSTANCE = new CookieManagerFactory();
  }
}
