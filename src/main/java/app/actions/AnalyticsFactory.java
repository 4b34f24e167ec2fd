package app.actions;

import com.google.gson.Gson;

import java.util.TimeZone;

import app.core2.AuthFlow;
import app.core2.DocumentDataAdapter;
import app.metadata.MetadataRepository;

import jx.a_2;

import sv.e_2;

/**
 * Builds a ButtonEventResolver. AuthFlow and DocumentDataAdapter are handed over as providers and
 * resolved later by the resolver; the time zone, metadata and Gson are resolved when get() runs.
 */
public final class AnalyticsFactory
  implements e_2<ButtonEventResolver>
{
  private final a_2<AuthFlow> apiProvider;
  private final a_2<TimeZone> timeZoneProvider;
  private final a_2<MetadataRepository> dataProvider;
  private final a_2<Gson> gsonProvider;
  private final a_2<DocumentDataAdapter> sessionProvider;

  public AnalyticsFactory(a_2<AuthFlow> apiProvider, a_2<TimeZone> timeZoneProvider, a_2<MetadataRepository> dataProvider, a_2<Gson> gsonProvider, a_2<DocumentDataAdapter> sessionProvider)
  {
    this.apiProvider = apiProvider;
    this.timeZoneProvider = timeZoneProvider;
    this.dataProvider = dataProvider;
    this.gsonProvider = gsonProvider;
    this.sessionProvider = sessionProvider;
  }

  public static AnalyticsFactory create(a_2<AuthFlow> apiProvider, a_2<TimeZone> timeZoneProvider, a_2<MetadataRepository> dataProvider, a_2<Gson> gsonProvider, a_2<DocumentDataAdapter> sessionProvider) {
    return new AnalyticsFactory(apiProvider, timeZoneProvider, dataProvider, gsonProvider, sessionProvider);
  }

  public static ButtonEventResolver newInstance(a_2<AuthFlow> authFlowProvider, TimeZone timeZone, MetadataRepository metadataRepository, Gson gson, a_2<DocumentDataAdapter> documentDataAdapterProvider) {
    return new ButtonEventResolver(authFlowProvider, timeZone, metadataRepository, gson, documentDataAdapterProvider);
  }

  @Override
  public ButtonEventResolver get()
  {
    // The time zone is captured when get() runs, so a resolver built earlier keeps the old zone if
    // the provider's value changes later.
    return newInstance(this.apiProvider, this.timeZoneProvider.get(), this.dataProvider.get(), this.gsonProvider.get(), this.sessionProvider);
  }
}
