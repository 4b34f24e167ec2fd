/*
 * Supplies the coroutine dispatcher returned by ApplicationModule.INSTANCE.provideIoDispatcher;
 * with no dependencies, create() returns a single shared factory.
 */
package com.zennetec.nowchat.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    // The module is consulted on every call, so any reuse of one dispatcher object comes from the
    // module, not from this factory.
    return provideIoDispatcher();
  }

  public static ApplicationModule_ProvideIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideIoDispatcher());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideIoDispatcherFactory INSTANCE = new ApplicationModule_ProvideIoDispatcherFactory();
  }
}
