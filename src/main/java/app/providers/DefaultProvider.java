/*
 * Stateless Dagger factory for ClientBridge; instance() returns one shared factory from the holder
 * class, and each get() constructs a new bridge.
 */
package app.providers;

import dagger.internal.Factory;

public final class DefaultProvider implements Factory<ClientBridge> {
  public static DefaultProvider instance() {
    return DefaultProvider.InstanceHolder.instance;
  }

  public static ClientBridge newInstance() {
    return new ClientBridge();
  }

  @Override
  public ClientBridge get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final DefaultProvider instance = new DefaultProvider();
  }
}
