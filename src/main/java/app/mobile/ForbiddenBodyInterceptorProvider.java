/*
 * Dagger factory for ForbiddenBodyInterceptor: each get() resolves Gson and passes it to
 * newInstance(), which can reach the package-private interceptor constructor because it shares the
 * package.
 */
package app.mobile;

import com.google.gson.Gson;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ForbiddenBodyInterceptorProvider implements Factory<ForbiddenBodyInterceptor> {
  private final Provider<Gson> gsonProvider;

  public ForbiddenBodyInterceptorProvider(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ForbiddenBodyInterceptorProvider create(Provider<Gson> gsonProvider) {
    return new ForbiddenBodyInterceptorProvider(gsonProvider);
  }

  public static ForbiddenBodyInterceptor newInstance(Gson gson) {
    return new ForbiddenBodyInterceptor(gson);
  }

  @Override
  public ForbiddenBodyInterceptor get() {
    // A new interceptor is built on every call.
    return newInstance(gsonProvider.get());
  }
}
