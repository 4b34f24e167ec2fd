/*
 * Exposes the device TimeZone from DateTimeModule.Companion as a Dagger Factory, with one shared,
 * stateless factory object.
 */
package com.zennetec.nowchat.utilities.date;

import java.util.TimeZone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateTimeModule_Companion_ProvideDeviceTimezoneFactory implements Factory<TimeZone> {
  @Override
  public TimeZone get() {
    return provideDeviceTimezone();
  }

  public static DateTimeModule_Companion_ProvideDeviceTimezoneFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeZone provideDeviceTimezone() {
    // The module's result is checked, and a null makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DateTimeModule.Companion.provideDeviceTimezone());
  }

  /**
   * INSTANCE is created once, lazily, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final DateTimeModule_Companion_ProvideDeviceTimezoneFactory INSTANCE = new DateTimeModule_Companion_ProvideDeviceTimezoneFactory();
  }
}
