/*
 * Stateless Dagger factory that returns the Scheduler from ProviderHelpers.provideScheduler.
 * create() hands out the one shared factory instance.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;

public final class UserSessionFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideUserSession();
  }

  public static UserSessionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideUserSession() {
    return Preconditions.checkNotNullFromProvides(ProviderHelpers.provideScheduler());
  }

  /**
   * The JVM loads this holder on the first create() call, so INSTANCE is built lazily and exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final UserSessionFactory INSTANCE = new UserSessionFactory();
  }
}
