/*
 * Supplies a kotlinx CoroutineDispatcher from the static AppModule.provideTaskExecutor and holds
 * no state; a null result throws NullPointerException.
 */
package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return proxyLogger();
  }

  public static LoggerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher proxyLogger() {
    return Preconditions.checkNotNull(AppModule.provideTaskExecutor());
  }

  /**
   * JVM class initialization creates this single instance once, when create() first runs.
   */
  private static final class InstanceHolder {
    private static final LoggerFactory INSTANCE = new LoggerFactory();
  }
}
