package app.mobile;

import android.content.Context;

import jx.a_2;
import sv.e_2;

/**
 * Factory for UserAgentInterceptor; each get() builds a new interceptor from the context returned
 * at that moment.
 */
public final class ContextBoundProvider implements e_2<UserAgentInterceptor> {
  private final a_2<Context> contextProvider;

  public ContextBoundProvider(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextBoundProvider create(a_2<Context> contextProvider) {
    return new ContextBoundProvider(contextProvider);
  }

  public static UserAgentInterceptor newInstance(Context context) {
    return new UserAgentInterceptor(context);
  }

  @Override
  public UserAgentInterceptor get() {
    return newInstance(contextProvider.get());
  }
}
