/*
 * Dagger Android injector for GeolocationSettingsActivity. Its Builder creates the injector from
 * an activity instance, and the injector then fills that activity's injected members.
 */
package app.di2;

import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;

import dagger.android.AndroidInjector;

public interface GeolocationSettingsSubcomponent extends AndroidInjector<GeolocationSettingsActivity> {
    interface Builder extends AndroidInjector.Factory<GeolocationSettingsActivity> {}
}
