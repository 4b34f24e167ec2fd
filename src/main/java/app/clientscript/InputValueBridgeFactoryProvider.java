/*
 * Dagger factory for InputValueBridgeFactory: with no dependencies to resolve, every get() returns
 * a fresh object, and one shared factory instance serves all callers.
 */
package app.clientscript;

import dagger.internal.Factory;

public final class InputValueBridgeFactoryProvider implements Factory<InputValueBridgeFactory> {
  /**
   * The nested holder defers creating the singleton until getInstance() first touches it, relying
   * on class initialisation for thread safety.
   */
  private static final class InstanceHolder {
    private static final InputValueBridgeFactoryProvider INSTANCE = new InputValueBridgeFactoryProvider();
  }

  @Override
  public InputValueBridgeFactory get() {
    return newInstance();
  }

  public static InputValueBridgeFactoryProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static InputValueBridgeFactory newInstance() {
    return new InputValueBridgeFactory();
  }
}
