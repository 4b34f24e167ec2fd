/*
 * Builds LocaleProvider objects for Dagger from an injected Locale and ZoneId. Both are read from
 * their providers on each get() call.
 */
package com.zennetec.nowchat.utilities.date;

import java.time.ZoneId;
import java.util.Locale;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LocaleProvider_Factory implements Factory<LocaleProvider> {
  private final Provider<Locale> localeProvider;

  /**
   * Supplies the ZoneId that becomes LocaleProvider's second constructor argument.
   */
  private final Provider<ZoneId> timeZoneProvider;

  public LocaleProvider_Factory(Provider<Locale> localeProvider,
      Provider<ZoneId> timeZoneProvider) {
    this.localeProvider = localeProvider;
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public LocaleProvider get() {
    return newInstance(localeProvider.get(), timeZoneProvider.get());
  }

  public static LocaleProvider_Factory create(Provider<Locale> localeProvider,
      Provider<ZoneId> timeZoneProvider) {
    return new LocaleProvider_Factory(localeProvider, timeZoneProvider);
  }

  /**
   * Lets callers build a LocaleProvider directly from values, skipping the providers.
   */
  public static LocaleProvider newInstance(Locale locale, ZoneId timeZone) {
    return new LocaleProvider(locale, timeZone);
  }
}
