/*
 * Dagger-Android injector contract for GeolocationTrackingService; its nested Builder serves as
 * the AndroidInjector factory for that service.
 */
package app.di2;

import com.zennetec.mobilesky.location.GeolocationTrackingService;
import dagger.android.AndroidInjector;

public interface GeolocationTrackingServiceSubcomponent extends AndroidInjector<GeolocationTrackingService> {
  interface Builder extends AndroidInjector.Factory<GeolocationTrackingService> {}
}
