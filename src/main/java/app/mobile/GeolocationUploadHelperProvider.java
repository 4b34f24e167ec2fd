/*
 * Dagger factory for GeolocationUploadHelper. Each get() resolves the device-info provider, the
 * MobileApi service and the Android Context, in that order, and hands them to newInstance(), which
 * calls the helper constructor; no instance is kept, so every call yields a new helper.
 */
package app.mobile;

import android.content.Context;

import app.request.DeviceInfoProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class GeolocationUploadHelperProvider implements Factory<GeolocationUploadHelper> {
  private final Provider<DeviceInfoProvider> deviceIdProvider;

  private final Provider<MobileApi> apiProvider;

  private final Provider<Context> contextProvider;

  public GeolocationUploadHelperProvider(Provider<DeviceInfoProvider> deviceIdProvider,
      Provider<MobileApi> apiProvider, Provider<Context> contextProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  public static GeolocationUploadHelperProvider create(Provider<DeviceInfoProvider> deviceIdProvider,
      Provider<MobileApi> apiProvider, Provider<Context> contextProvider) {
    return new GeolocationUploadHelperProvider(deviceIdProvider, apiProvider, contextProvider);
  }

  /**
   * Argument order matches the helper constructor: device-info provider, MobileApi, then Context.
   */
  public static GeolocationUploadHelper newInstance(DeviceInfoProvider deviceIdService,
      MobileApi api, Context context) {
    return new GeolocationUploadHelper(deviceIdService, api, context);
  }

  @Override
  public GeolocationUploadHelper get() {
    return newInstance(deviceIdProvider.get(), apiProvider.get(), contextProvider.get());
  }
}
