package app.di2;

import coroutines.CoroutineDispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CoroutineDispatcherProvider from the module's provideSchedulers, with no session
 * dependency.
 */
public final class ScheduledExecutorFactory implements Factory<CoroutineDispatcherProvider> {
  private final AppModule component;

  public ScheduledExecutorFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public CoroutineDispatcherProvider get() {
    return provideScheduledExecutor(component);
  }

  public static ScheduledExecutorFactory create(AppModule component) {
    return new ScheduledExecutorFactory(component);
  }

  /**
   * The module result must be non-null; a null result fails this check instead of being returned.
   */
  public static CoroutineDispatcherProvider provideScheduledExecutor(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideSchedulers());
  }
}
