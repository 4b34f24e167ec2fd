/*
 * Exposes the default Locale from DateTimeModule.Companion as a Dagger Factory, using one shared,
 * stateless factory instance.
 */
package com.zennetec.nowchat.utilities.date;

import java.util.Locale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateTimeModule_Companion_ProvideDefaultLocaleFactory implements Factory<Locale> {
  @Override
  public Locale get() {
    return provideDefaultLocale();
  }

  public static DateTimeModule_Companion_ProvideDefaultLocaleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Locale provideDefaultLocale() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injection fails at this point.
    return Preconditions.checkNotNullFromProvides(DateTimeModule.Companion.provideDefaultLocale());
  }

  /**
   * Lazy holder: INSTANCE is built once, on first access.
   */
  private static final class InstanceHolder {
    private static final DateTimeModule_Companion_ProvideDefaultLocaleFactory INSTANCE = new DateTimeModule_Companion_ProvideDefaultLocaleFactory();
  }
}
