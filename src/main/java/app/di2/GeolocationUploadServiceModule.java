/*
 * dagger.android injector for GeolocationUploadIntentService; the nested Builder creates one
 * injector per service instance.
 */
package app.di2;

import com.zennetec.mobilesky.location.GeolocationUploadIntentService;
import dagger.android.AndroidInjector;

public interface GeolocationUploadServiceModule extends AndroidInjector<GeolocationUploadIntentService> {
    interface Builder extends AndroidInjector.Factory<GeolocationUploadIntentService> {
    }
}
