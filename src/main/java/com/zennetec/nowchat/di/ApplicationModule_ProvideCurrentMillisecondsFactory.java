/*
 * Exposes the long from ApplicationModule.INSTANCE.provideCurrentMilliseconds as an injectable
 * Long, through one factory instance shared by all create() callers.
 */
package com.zennetec.nowchat.di;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideCurrentMillisecondsFactory implements Factory<Long> {
  @Override
  public Long get() {
    // The long is autoboxed to Long, and the module is asked anew on every call, so nothing is
    // cached.
    return provideCurrentMilliseconds();
  }

  public static ApplicationModule_ProvideCurrentMillisecondsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static long provideCurrentMilliseconds() {
    return ApplicationModule.INSTANCE.provideCurrentMilliseconds();
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideCurrentMillisecondsFactory INSTANCE = new ApplicationModule_ProvideCurrentMillisecondsFactory();
  }
}
