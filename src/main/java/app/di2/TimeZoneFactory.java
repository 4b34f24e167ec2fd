/*
 * Supplies a TimeZone to Dagger by passing the ServiceNowManager from its provider to
 * AppModule.getDefaultTimeZone and null-checking the result. Each get() asks again with a freshly
 * resolved manager.
 */
package app.di2;

import java.util.TimeZone;

import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeZoneFactory implements Factory<TimeZone> {
  private final AppModule module;
  private final Provider<ServiceNowManager> provider;

  public TimeZoneFactory(AppModule appModule, Provider<ServiceNowManager> provider) {
    module = appModule;
    this.provider = provider;
  }

  public static TimeZoneFactory create(AppModule appModule, Provider<ServiceNowManager> provider) {
    return new TimeZoneFactory(appModule, provider);
  }

  public static TimeZone provideTimeZone(AppModule appModule, ServiceNowManager coreManager) {
    // A null zone throws NullPointerException here.
    return Preconditions.checkNotNull(appModule.getDefaultTimeZone(coreManager));
  }

  @Override
  public TimeZone get() {
    return provideTimeZone(module, provider.get());
  }
}
