/*
 * Dagger factory for ClientScriptBridgeFactory, which needs no dependencies, so get() builds a new
 * one on every call while the factory itself is a single shared instance.
 */
package app.clientscript;

import dagger.internal.Factory;

public final class ClientScriptBridgeFactoryProvider implements Factory<ClientScriptBridgeFactory> {
  /**
   * The JVM initialises this holder class only on the first getInstance() call, so the singleton
   * is created lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final ClientScriptBridgeFactoryProvider INSTANCE = new ClientScriptBridgeFactoryProvider();
  }

  @Override
  public ClientScriptBridgeFactory get() {
    return newInstance();
  }

  public static ClientScriptBridgeFactoryProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientScriptBridgeFactory newInstance() {
    return new ClientScriptBridgeFactory();
  }
}
