package app.mobile;

import app.core2.AppComponent;
import app.core2.TrackingEvents;
import com.google.gson.Gson;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for OfflineWriteBackRestServiceProvider. All four dependencies, including the OkHttp client, are resolved at
 * each get(), so every call yields a new service.
 */
public final class ModuleProvider implements Factory<OfflineWriteBackRestServiceProvider> {
  private final Provider<AppComponent> storeProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TrackingEvents> settingsProvider;

  private final Provider<okhttp3.OkHttpClient> sessionProvider;

  public ModuleProvider(Provider<AppComponent> storeProvider,
      Provider<Gson> gsonProvider,
      Provider<TrackingEvents> settingsProvider, Provider<okhttp3.OkHttpClient> sessionProvider) {
    this.storeProvider = storeProvider;
    this.gsonProvider = gsonProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ModuleProvider create(Provider<AppComponent> storeProvider,
      Provider<Gson> gsonProvider,
      Provider<TrackingEvents> settingsProvider, Provider<okhttp3.OkHttpClient> sessionProvider) {
    return new ModuleProvider(storeProvider, gsonProvider, settingsProvider, sessionProvider);
  }

  public static OfflineWriteBackRestServiceProvider newInstance(AppComponent store, Gson gson,
      TrackingEvents settings, okhttp3.OkHttpClient session) {
    // Argument order follows the OfflineWriteBackRestServiceProvider constructor: component, Gson, tracking settings, then
    // the HTTP client.
    return new OfflineWriteBackRestServiceProvider(store, gson, settings, session);
  }

  @Override
  public OfflineWriteBackRestServiceProvider get() {
    return newInstance(storeProvider.get(), gsonProvider.get(), settingsProvider.get(), sessionProvider.get());
  }
}
