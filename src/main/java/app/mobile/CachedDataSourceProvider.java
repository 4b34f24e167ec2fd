/*
 * Dagger factory for CachedDataSource. Each get() resolves all five providers and passes the
 * results to newInstance(), which calls the package-private CachedDataSource constructor; this
 * factory can reach that constructor because it sits in the same package.
 */
package app.mobile;

import app.core2.AppComponent;
import app.core2.TrackingEvents;
import app.upload2.JsonAssetLoader;
import com.google.gson.Gson;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CachedDataSourceProvider implements Factory<CachedDataSource> {
  private final Provider<AppComponent> storeProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<okhttp3.OkHttpClient> sessionProvider;

  private final Provider<JsonAssetLoader> dataProvider;

  private final Provider<TrackingEvents> settingsProvider;

  public CachedDataSourceProvider(Provider<AppComponent> storeProvider,
      Provider<Gson> gsonProvider,
      Provider<okhttp3.OkHttpClient> sessionProvider, Provider<JsonAssetLoader> dataProvider,
      Provider<TrackingEvents> settingsProvider) {
    this.storeProvider = storeProvider;
    this.gsonProvider = gsonProvider;
    this.sessionProvider = sessionProvider;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CachedDataSourceProvider create(Provider<AppComponent> storeProvider,
      Provider<Gson> gsonProvider,
      Provider<okhttp3.OkHttpClient> sessionProvider, Provider<JsonAssetLoader> dataProvider,
      Provider<TrackingEvents> settingsProvider) {
    return new CachedDataSourceProvider(storeProvider, gsonProvider, sessionProvider, dataProvider, settingsProvider);
  }

  /**
   * Parameter order matches the constructor: the component, Gson, the OkHttp client, the JSON
   * asset loader, then tracking events; the providers map by type, so storeProvider feeds the
   * component, sessionProvider the client, dataProvider the loader and settingsProvider the
   * tracking events.
   */
  public static CachedDataSource newInstance(AppComponent store, Gson gson,
      okhttp3.OkHttpClient okHttpClient, JsonAssetLoader jsonAssetLoader, TrackingEvents settings) {
    return new CachedDataSource(store, gson, okHttpClient, jsonAssetLoader, settings);
  }

  @Override
  public CachedDataSource get() {
    return newInstance(storeProvider.get(), gsonProvider.get(), sessionProvider.get(), dataProvider.get(), settingsProvider.get());
  }
}
