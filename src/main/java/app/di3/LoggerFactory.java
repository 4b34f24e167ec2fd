package app.di3;

import coroutine.CoroutineDispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless; create() always returns the one holder-held instance.
 */
public final class LoggerFactory implements Factory<CoroutineDispatcherProvider> {
  @Override
  public CoroutineDispatcherProvider get() {
    return proxyLogger();
  }

  public static LoggerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcherProvider proxyLogger() {
    // A null from provideTaskExecutor fails here.
    return Preconditions.checkNotNull(AppModule.provideTaskExecutor());
  }

  private static final class InstanceHolder {
    private static final LoggerFactory INSTANCE = new LoggerFactory();
  }
}
