/*
 * Supplies a coroutine dispatcher from ApplicationModule.INSTANCE.provideDefaultDispatcher; it
 * takes no inputs, so create() returns one lazily built shared factory.
 */
package com.zennetec.nowchat.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher();
  }

  public static ApplicationModule_ProvideDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDefaultDispatcher() {
    // A null dispatcher from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideDefaultDispatcher());
  }

  // Built on the first create() call through class initialisation.
  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideDefaultDispatcherFactory INSTANCE = new ApplicationModule_ProvideDefaultDispatcherFactory();
  }
}
