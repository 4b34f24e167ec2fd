/*
 * Dependency-free factory: one shared instance, held in InstanceHolder, builds a new
 * TimedBackgroundLifecycleObserver on every get.
 */
package background_timer;

import dagger.internal.Factory;

public final class SingletonSupplier implements Factory<TimedBackgroundLifecycleObserver> {
  public static SingletonSupplier instance() {
    return InstanceHolder.INSTANCE;
  }

  public static TimedBackgroundLifecycleObserver create() {
    return new TimedBackgroundLifecycleObserver();
  }

  @Override
  public TimedBackgroundLifecycleObserver get() {
    return create();
  }

  /**
   * The holder class is initialised on the first instance() call, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final SingletonSupplier INSTANCE = new SingletonSupplier();
  }
}
