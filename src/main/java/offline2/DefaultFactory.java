/*
 * Supplies ForegroundServiceStarter objects. The factory is a single shared object, created when
 * getInstance first touches the holder class, but each get() builds a new starter.
 */
package offline2;

import dagger.internal.Factory;

public final class DefaultFactory implements Factory<ForegroundServiceStarter> {

  private static final class DefaultSingletonHolder {

    private static final DefaultFactory instance = new DefaultFactory();
  }

  public static DefaultFactory getInstance() {
    return DefaultSingletonHolder.instance;
  }

  public static ForegroundServiceStarter createInstance() {
    return new ForegroundServiceStarter();
  }

  @Override
  public ForegroundServiceStarter get() {
    return createInstance();
  }
}
