/*
 * Creates a DateTimePatternProvider on each get call from a TimeSettings and a Context taken from
 * their providers at that moment. The static newInstance offers the same construction to callers
 * already holding both values.
 */
package datetime;

import android.content.Context;

import app.settings2.TimeSettings;
import dagger.internal.Factory;

public final class ProviderFactory implements Factory<DateTimePatternProvider> {
  private final javax.inject.Provider<TimeSettings> serviceConfigProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public ProviderFactory(javax.inject.Provider<TimeSettings> serviceConfigProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.serviceConfigProvider = serviceConfigProvider;
    this.contextProvider = contextProvider;
  }

  public static ProviderFactory create(javax.inject.Provider<TimeSettings> serviceConfigProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new ProviderFactory(serviceConfigProvider, contextProvider);
  }

  public static DateTimePatternProvider newInstance(TimeSettings timeSettings, Context context) {
    return new DateTimePatternProvider(timeSettings, context);
  }

  @Override
  public DateTimePatternProvider get() {
    // Both providers are asked again on every call, so a new DateTimePatternProvider is returned
    // each time.
    return newInstance(serviceConfigProvider.get(), contextProvider.get());
  }
}
