package app.mobile;

import app.core2.AppComponent;
import app.core2.TrackingEvents;
import app.upload2.JsonAssetLoader;
import com.google.gson.Gson;
import jx.a_2;
import sv.e_2;

/**
 * Factory for CachedDataSource. All five dependencies are resolved at each get(), so every call
 * constructs a new data source with its own lookups.
 */
public final class CachedDataSourceProvider implements e_2<CachedDataSource> {
  private final a_2<AppComponent> storeProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<r10.a0_2> sessionProvider;

  private final a_2<JsonAssetLoader> dataProvider;

  private final a_2<TrackingEvents> settingsProvider;

  public CachedDataSourceProvider(a_2<AppComponent> storeProvider,
      a_2<Gson> gsonProvider,
      a_2<r10.a0_2> sessionProvider, a_2<JsonAssetLoader> dataProvider,
      a_2<TrackingEvents> settingsProvider) {
    this.storeProvider = storeProvider;
    this.gsonProvider = gsonProvider;
    this.sessionProvider = sessionProvider;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CachedDataSourceProvider create(a_2<AppComponent> storeProvider,
      a_2<Gson> gsonProvider,
      a_2<r10.a0_2> sessionProvider, a_2<JsonAssetLoader> dataProvider,
      a_2<TrackingEvents> settingsProvider) {
    return new CachedDataSourceProvider(storeProvider, gsonProvider, sessionProvider, dataProvider, settingsProvider);
  }

  public static CachedDataSource newInstance(AppComponent store, Gson gson,
      r10.a0_2 okHttpClient, JsonAssetLoader jsonAssetLoader, TrackingEvents settings) {
    // Parameter order differs from the provider fields: the OkHttp client comes third and the
    // asset loader fourth, matching the CachedDataSource constructor.
    return new CachedDataSource(store, gson, okHttpClient, jsonAssetLoader, settings);
  }

  @Override
  public CachedDataSource get() {
    return newInstance(storeProvider.get(), gsonProvider.get(), sessionProvider.get(), dataProvider.get(), settingsProvider.get());
  }
}
