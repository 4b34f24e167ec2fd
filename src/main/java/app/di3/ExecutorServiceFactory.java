package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import platform.CallPlatform;

/**
 * Stateless; create() returns one shared instance held lazily by the holder class.
 */
public final class ExecutorServiceFactory implements Factory<CallPlatform> {
  @Override
  public CallPlatform get() {
    return proxyExecutorService();
  }

  public static ExecutorServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallPlatform proxyExecutorService() {
    // A null platform from the static module call fails here.
    return Preconditions.checkNotNull(AppModule.callPlatform());
  }

  private static final class InstanceHolder {
    private static final ExecutorServiceFactory INSTANCE = new ExecutorServiceFactory();
  }
}
