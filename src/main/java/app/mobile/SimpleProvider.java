/*
 * Stateless Dagger factory for DateFormatTypeInterceptor; one shared factory is made when
 * instance() first loads the holder class, and every get() returns a new interceptor.
 */
package app.mobile;

import dagger.internal.Factory;

public final class SimpleProvider implements Factory<DateFormatTypeInterceptor> {
  public static SimpleProvider instance() {
    return SimpleProvider.InstanceHolder.instance;
  }

  public static DateFormatTypeInterceptor newInstance() {
    return new DateFormatTypeInterceptor();
  }

  @Override
  public DateFormatTypeInterceptor get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final SimpleProvider instance = new SimpleProvider();
  }
}
