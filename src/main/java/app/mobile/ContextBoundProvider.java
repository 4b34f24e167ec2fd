/*
 * Dagger factory for UserAgentInterceptor: each get() resolves the Android Context and builds a
 * new interceptor around it through newInstance().
 */
package app.mobile;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextBoundProvider implements Factory<UserAgentInterceptor> {
  private final Provider<Context> contextProvider;

  public ContextBoundProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextBoundProvider create(Provider<Context> contextProvider) {
    return new ContextBoundProvider(contextProvider);
  }

  /**
   * Also usable directly when a Context is already at hand, bypassing the provider.
   */
  public static UserAgentInterceptor newInstance(Context context) {
    return new UserAgentInterceptor(context);
  }

  @Override
  public UserAgentInterceptor get() {
    return newInstance(contextProvider.get());
  }
}
