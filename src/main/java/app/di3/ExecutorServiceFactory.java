/*
 * Supplies Retrofit's RxJava3CallAdapterFactory from the static AppModule.callPlatform, with no
 * module instance; proxyExecutorService turns a null result into NullPointerException.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class ExecutorServiceFactory implements Factory<RxJava3CallAdapterFactory> {
  @Override
  public RxJava3CallAdapterFactory get() {
    return proxyExecutorService();
  }

  public static ExecutorServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxJava3CallAdapterFactory proxyExecutorService() {
    return Preconditions.checkNotNull(AppModule.callPlatform());
  }

  /**
   * One shared factory, which the JVM builds on the first use of create().
   */
  private static final class InstanceHolder {
    private static final ExecutorServiceFactory INSTANCE = new ExecutorServiceFactory();
  }
}
