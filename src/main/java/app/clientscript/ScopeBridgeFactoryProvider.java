/*
 * Dagger factory for ScopeBridgeFactory; since there is nothing to inject, get() and newInstance()
 * both just construct a new object.
 */
package app.clientscript;

import dagger.internal.Factory;

public final class ScopeBridgeFactoryProvider implements Factory<ScopeBridgeFactory> {
  /**
   * Lazy-holder singleton: INSTANCE is built when getInstance() first loads this class, not when
   * the outer class loads.
   */
  private static final class InstanceHolder {
    private static final ScopeBridgeFactoryProvider INSTANCE = new ScopeBridgeFactoryProvider();
  }

  @Override
  public ScopeBridgeFactory get() {
    return newInstance();
  }

  public static ScopeBridgeFactoryProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ScopeBridgeFactory newInstance() {
    return new ScopeBridgeFactory();
  }
}
