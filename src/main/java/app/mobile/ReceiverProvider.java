/*
 * Stateless Dagger factory for LanguageTypeInterceptor; the holder class creates the single
 * factory on the first instance() call, while each get() still builds a new interceptor.
 */
package app.mobile;

import dagger.internal.Factory;

public final class ReceiverProvider implements Factory<LanguageTypeInterceptor> {
  public static ReceiverProvider instance() {
    return ReceiverProvider.InstanceHolder.instance;
  }

  public static LanguageTypeInterceptor newInstance() {
    return new LanguageTypeInterceptor();
  }

  @Override
  public LanguageTypeInterceptor get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ReceiverProvider instance = new ReceiverProvider();
  }
}
