/*
 * Exposes the default ZoneId from DateTimeModule.Companion as a Dagger Factory, backed by a single
 * stateless factory instance.
 */
package com.zennetec.nowchat.utilities.date;

import java.time.ZoneId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateTimeModule_Companion_ProvideDefaultZoneIdFactory implements Factory<ZoneId> {
  @Override
  public ZoneId get() {
    return provideDefaultZoneId();
  }

  public static DateTimeModule_Companion_ProvideDefaultZoneIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZoneId provideDefaultZoneId() {
    // A null result from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(DateTimeModule.Companion.provideDefaultZoneId());
  }

  /**
   * Class initialization creates INSTANCE once, the first time create() reaches it.
   */
  private static final class InstanceHolder {
    private static final DateTimeModule_Companion_ProvideDefaultZoneIdFactory INSTANCE = new DateTimeModule_Companion_ProvideDefaultZoneIdFactory();
  }
}
