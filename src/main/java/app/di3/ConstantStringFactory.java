/*
 * Supplies the String returned by the static AppModule.getBaseUrl, so it holds no module instance.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstantStringFactory implements Factory<String> {
  @Override
  public String get() {
    return proxyConstantString();
  }

  public static ConstantStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String proxyConstantString() {
    return Preconditions.checkNotNull(AppModule.getBaseUrl());
  }

  /**
   * The JVM initializes this holder only once, on the first create(), so every caller gets the
   * same factory without locking.
   */
  private static final class InstanceHolder {
    private static final ConstantStringFactory INSTANCE = new ConstantStringFactory();
  }
}
