/*
 * Exposes ApplicationModule.INSTANCE.provideIsDebugFlag as an injectable Boolean through one
 * shared, lazily built factory.
 */
package com.zennetec.nowchat.di;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideIsDebugFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed, and because the source is primitive the result can never
    // be null.
    return provideIsDebugFlag();
  }

  public static ApplicationModule_ProvideIsDebugFlagFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideIsDebugFlag() {
    return ApplicationModule.INSTANCE.provideIsDebugFlag();
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideIsDebugFlagFactory INSTANCE = new ApplicationModule_ProvideIsDebugFlagFactory();
  }
}
