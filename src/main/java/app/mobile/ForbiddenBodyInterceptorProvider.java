package app.mobile;

import com.google.gson.Gson;
import jx.a_2;
import sv.e_2;

/**
 * Factory for ForbiddenBodyInterceptor; each get() builds a new interceptor with the Gson instance
 * returned at that moment.
 */
public final class ForbiddenBodyInterceptorProvider implements e_2<ForbiddenBodyInterceptor> {
  private final a_2<Gson> gsonProvider;

  public ForbiddenBodyInterceptorProvider(a_2<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ForbiddenBodyInterceptorProvider create(a_2<Gson> gsonProvider) {
    return new ForbiddenBodyInterceptorProvider(gsonProvider);
  }

  public static ForbiddenBodyInterceptor newInstance(Gson gson) {
    return new ForbiddenBodyInterceptor(gson);
  }

  @Override
  public ForbiddenBodyInterceptor get() {
    return newInstance(gsonProvider.get());
  }
}
