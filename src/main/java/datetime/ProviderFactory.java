package datetime;

import android.content.Context;

import app.settings2.TimeSettings;
import sv.e_2;

/**
 * Resolves both settings and context at build time, so the pattern provider holds concrete
 * instances.
 */
public final class ProviderFactory implements e_2<DateTimePatternProvider> {
  private final jx.a_2<TimeSettings> serviceConfigProvider;

  private final jx.a_2<Context> contextProvider;

  public ProviderFactory(jx.a_2<TimeSettings> serviceConfigProvider,
      jx.a_2<Context> contextProvider) {
    this.serviceConfigProvider = serviceConfigProvider;
    this.contextProvider = contextProvider;
  }

  public static ProviderFactory create(jx.a_2<TimeSettings> serviceConfigProvider,
      jx.a_2<Context> contextProvider) {
    return new ProviderFactory(serviceConfigProvider, contextProvider);
  }

  public static DateTimePatternProvider newInstance(TimeSettings timeSettings, Context context) {
    return new DateTimePatternProvider(timeSettings, context);
  }

  @Override
  public DateTimePatternProvider get() {
    // Every call creates a new pattern provider.
    return newInstance(serviceConfigProvider.get(), contextProvider.get());
  }
}
