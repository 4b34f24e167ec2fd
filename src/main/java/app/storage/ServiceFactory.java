/*
 * Dagger factory that builds a new EnvironmentStatusHolder on each get(). getInstance returns one
 * shared, stateless factory, created when the nested holder class first loads.
 */
package app.storage;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<EnvironmentStatusHolder> {
  @Override
  public EnvironmentStatusHolder get() {
    return provide();
  }

  public static ServiceFactory getInstance() {
    return ModuleHolder.INSTANCE;
  }

  public static EnvironmentStatusHolder provide() {
    return new EnvironmentStatusHolder();
  }

  private static final class ModuleHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();
  }
}
