package app.mobile;

import app.core2.TrackingEvents;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for MapRestServiceProvider. The Retrofit builder, OkHttp builder and tracking settings are all
 * resolved anew at each get().
 */
public final class RetrofitProvider implements Factory<MapRestServiceProvider> {
  private final Provider<retrofit2.Retrofit.Builder> tokenProvider;

  private final Provider<okhttp3.OkHttpClient.Builder> clientProvider;

  private final Provider<TrackingEvents> settingsProvider;

  public RetrofitProvider(Provider<retrofit2.Retrofit.Builder> tokenProvider,
      Provider<okhttp3.OkHttpClient.Builder> clientProvider,
      Provider<TrackingEvents> settingsProvider) {
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  public static RetrofitProvider create(Provider<retrofit2.Retrofit.Builder> tokenProvider,
      Provider<okhttp3.OkHttpClient.Builder> clientProvider,
      Provider<TrackingEvents> settingsProvider) {
    return new RetrofitProvider(tokenProvider, clientProvider, settingsProvider);
  }

  public static MapRestServiceProvider newInstance(retrofit2.Retrofit.Builder retrofitBuilder,
      okhttp3.OkHttpClient.Builder okHttpBuilder, TrackingEvents settings) {
    // Builders are passed unbuilt, so MapRestServiceProvider may still add its own configuration before
    // building.
    return new MapRestServiceProvider(retrofitBuilder, okHttpBuilder, settings);
  }

  @Override
  public MapRestServiceProvider get() {
    return newInstance(tokenProvider.get(), clientProvider.get(), settingsProvider.get());
  }
}
