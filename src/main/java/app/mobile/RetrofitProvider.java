package app.mobile;

import app.core2.TrackingEvents;
import jx.a_2;
import sv.e_2;

/**
 * Factory for RetrofitClient. The Retrofit builder, OkHttp builder and tracking settings are all
 * resolved anew at each get().
 */
public final class RetrofitProvider implements e_2<RetrofitClient> {
  private final a_2<l50.t.b> tokenProvider;

  private final a_2<r10.a0_2.a_2> clientProvider;

  private final a_2<TrackingEvents> settingsProvider;

  public RetrofitProvider(a_2<l50.t.b> tokenProvider,
      a_2<r10.a0_2.a_2> clientProvider,
      a_2<TrackingEvents> settingsProvider) {
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  public static RetrofitProvider create(a_2<l50.t.b> tokenProvider,
      a_2<r10.a0_2.a_2> clientProvider,
      a_2<TrackingEvents> settingsProvider) {
    return new RetrofitProvider(tokenProvider, clientProvider, settingsProvider);
  }

  public static RetrofitClient newInstance(l50.t.b retrofitBuilder,
      r10.a0_2.a_2 okHttpBuilder, TrackingEvents settings) {
    // Builders are passed unbuilt, so RetrofitClient may still add its own configuration before
    // building.
    return new RetrofitClient(retrofitBuilder, okHttpBuilder, settings);
  }

  @Override
  public RetrofitClient get() {
    return newInstance(tokenProvider.get(), clientProvider.get(), settingsProvider.get());
  }
}
