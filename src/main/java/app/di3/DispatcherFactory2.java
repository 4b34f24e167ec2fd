/*
 * Supplies the RxJava background Scheduler from the static AppModule2.provideBackgroundDispatcher
 * and holds no state; a null result yields NullPointerException.
 */
package app.di3;

import io.reactivex.rxjava3.core.Scheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatcherFactory2 implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return proxyDispatcher();
  }

  public static DispatcherFactory2 create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler proxyDispatcher() {
    return Preconditions.checkNotNull(AppModule2.provideBackgroundDispatcher());
  }

  /**
   * Created lazily, once, by JVM class initialization, so create() always returns this one
   * instance.
   */
  private static final class InstanceHolder {
    private static final DispatcherFactory2 INSTANCE = new DispatcherFactory2();
  }
}
