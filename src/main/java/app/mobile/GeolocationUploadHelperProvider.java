package app.mobile;

import android.content.Context;

import app.request.DeviceInfoProvider;
import jx.a_2;
import sv.e_2;

/**
 * Factory for GeolocationUploadHelper; each get() builds a new helper with the device-ID service,
 * API and context returned at that moment.
 */
public final class GeolocationUploadHelperProvider implements e_2<GeolocationUploadHelper> {
  private final a_2<DeviceInfoProvider> deviceIdProvider;

  private final a_2<MobileApi> apiProvider;

  private final a_2<Context> contextProvider;

  public GeolocationUploadHelperProvider(a_2<DeviceInfoProvider> deviceIdProvider,
      a_2<MobileApi> apiProvider, a_2<Context> contextProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  public static GeolocationUploadHelperProvider create(a_2<DeviceInfoProvider> deviceIdProvider,
      a_2<MobileApi> apiProvider, a_2<Context> contextProvider) {
    return new GeolocationUploadHelperProvider(deviceIdProvider, apiProvider, contextProvider);
  }

  public static GeolocationUploadHelper newInstance(DeviceInfoProvider deviceIdService,
      MobileApi api, Context context) {
    return new GeolocationUploadHelper(deviceIdService, api, context);
  }

  @Override
  public GeolocationUploadHelper get() {
    return newInstance(deviceIdProvider.get(), apiProvider.get(), contextProvider.get());
  }
}
