/*
 * Provides WebViewDestinationFactory objects: one shared factory instance comes from a lazily
 * loaded holder class, and each get call builds a new destination factory.
 */
package app.attachment;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<WebViewDestinationFactory> {
  public static SingletonFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewDestinationFactory createInstance() {
    return new WebViewDestinationFactory();
  }

  @Override
  public WebViewDestinationFactory get() {
      return createInstance();
  }

  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
