/*
 * Dagger factory for the adaptive-auth REST client: create and the constructor only store three
 * providers, and nothing is asked of them until get. Each get pulls a Retrofit builder, the device
 * details and the tracing from their providers and forwards them to newInstance, which calls the
 * client's constructor.
 */
package app.adaptiveauth;

import app.device.DeviceInfo;
import app.ids.FirebaseTracing;

import javax.inject.Provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

/**
 * Builds a new AdaptiveAuthRestClient on every get(), from a fresh Retrofit.Builder and the
 * provided device details and tracing.
 */
public final class AdaptiveAuthRestClientFactory implements Factory<AdaptiveAuthRestClient> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<FirebaseTracing> firebaseTracingProvider;

  public AdaptiveAuthRestClientFactory(Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<FirebaseTracing> firebaseTracingProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.firebaseTracingProvider = firebaseTracingProvider;
  }

  @Override
  public AdaptiveAuthRestClient get() {
    // The providers are asked on every call, in constructor-argument order; whether they hand back
    // shared or new objects depends on their own scope.
    return newInstance(retrofitBuilderProvider.get(), deviceInfoProvider.get(), firebaseTracingProvider.get());
  }

  public static AdaptiveAuthRestClientFactory create(Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<FirebaseTracing> firebaseTracingProvider) {
    return new AdaptiveAuthRestClientFactory(retrofitBuilderProvider, deviceInfoProvider, firebaseTracingProvider);
  }

  /**
   * Builds a client from instances already at hand, with no Provider involved.
   */
  public static AdaptiveAuthRestClient newInstance(Retrofit.Builder retrofitBuilder, DeviceInfo deviceInfo,
      FirebaseTracing firebaseTracing) {
    return new AdaptiveAuthRestClient(retrofitBuilder, deviceInfo, firebaseTracing);
  }
}
