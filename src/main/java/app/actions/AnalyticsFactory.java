/*
 * Builds ButtonEventResolver objects for a Dagger graph. Each get call resolves the time zone,
 * metadata repository and Gson at that moment. The AuthFlow and DocumentDataAdapter providers are
 * passed through unresolved, so the resolver decides when to obtain those two objects.
 */
package app.actions;

import com.google.gson.Gson;

import java.util.TimeZone;

import app.core2.AuthFlow;
import app.core2.DocumentDataAdapter;
import app.metadata.MetadataRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnalyticsFactory
  implements Factory<ButtonEventResolver>
{
  /**
   * Go by the generic type, not the field name: this supplies AuthFlow and is handed to the
   * resolver as a provider without being called here.
   */
  private final Provider<AuthFlow> apiProvider;
  private final Provider<TimeZone> timeZoneProvider;
  private final Provider<MetadataRepository> dataProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<DocumentDataAdapter> sessionProvider;

  public AnalyticsFactory(Provider<AuthFlow> apiProvider, Provider<TimeZone> timeZoneProvider, Provider<MetadataRepository> dataProvider, Provider<Gson> gsonProvider, Provider<DocumentDataAdapter> sessionProvider)
  {
    this.apiProvider = apiProvider;
    this.timeZoneProvider = timeZoneProvider;
    this.dataProvider = dataProvider;
    this.gsonProvider = gsonProvider;
    this.sessionProvider = sessionProvider;
  }

  public static AnalyticsFactory create(Provider<AuthFlow> apiProvider, Provider<TimeZone> timeZoneProvider, Provider<MetadataRepository> dataProvider, Provider<Gson> gsonProvider, Provider<DocumentDataAdapter> sessionProvider) {
    return new AnalyticsFactory(apiProvider, timeZoneProvider, dataProvider, gsonProvider, sessionProvider);
  }

  /**
   * Takes already-resolved values plus the two providers, so code that holds its own instances can
   * build a resolver without a factory object.
   */
  public static ButtonEventResolver newInstance(Provider<AuthFlow> authFlowProvider, TimeZone timeZone, MetadataRepository metadataRepository, Gson gson, Provider<DocumentDataAdapter> documentDataAdapterProvider) {
    return new ButtonEventResolver(authFlowProvider, timeZone, metadataRepository, gson, documentDataAdapterProvider);
  }

  @Override
  public ButtonEventResolver get()
  {
    // Arguments must follow the resolver constructor order: provider, time zone, repository, Gson,
    // provider. Every call builds a new resolver.
    return newInstance(this.apiProvider, this.timeZoneProvider.get(), this.dataProvider.get(), this.gsonProvider.get(), this.sessionProvider);
  }
}
