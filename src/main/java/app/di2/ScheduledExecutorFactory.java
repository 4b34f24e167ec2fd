/*
 * Dagger factory over the module's IO CoroutineDispatcher. It holds only the module and builds
 * nothing itself, so each get() returns whatever provideIoDispatcher returns at that call.
 */
package app.di2;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CoroutineDispatcher from the module's provideIoDispatcher, with no session
 * dependency.
 */
public final class ScheduledExecutorFactory implements Factory<CoroutineDispatcher> {
  private final AppModule component;

  public ScheduledExecutorFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideScheduledExecutor(component);
  }

  public static ScheduledExecutorFactory create(AppModule component) {
    return new ScheduledExecutorFactory(component);
  }

  public static CoroutineDispatcher provideScheduledExecutor(AppModule component) {
    // Throws through checkNotNullFromProvides if the module yields a null dispatcher.
    return Preconditions.checkNotNullFromProvides(component.provideIoDispatcher());
  }
}
