/*
 * Creates a DateFormatUtils from a Locale and a device TimeZone. Each is resolved from its
 * provider on every get call and passed to the constructor in that order.
 */
package com.zennetec.nowchat.helpers;

import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DateFormatUtils_Factory implements Factory<DateFormatUtils> {
  private final Provider<Locale> localeProvider;

  private final Provider<TimeZone> deviceTimeZoneProvider;

  public DateFormatUtils_Factory(Provider<Locale> localeProvider,
      Provider<TimeZone> deviceTimeZoneProvider) {
    this.localeProvider = localeProvider;
    this.deviceTimeZoneProvider = deviceTimeZoneProvider;
  }

  @Override
  public DateFormatUtils get() {
    // The values are fetched when get runs, and the constructed object receives them as plain
    // values rather than the providers.
    return newInstance(localeProvider.get(), deviceTimeZoneProvider.get());
  }

  public static DateFormatUtils_Factory create(Provider<Locale> localeProvider,
      Provider<TimeZone> deviceTimeZoneProvider) {
    return new DateFormatUtils_Factory(localeProvider, deviceTimeZoneProvider);
  }

  public static DateFormatUtils newInstance(Locale locale, TimeZone deviceTimeZone) {
    return new DateFormatUtils(locale, deviceTimeZone);
  }
}
