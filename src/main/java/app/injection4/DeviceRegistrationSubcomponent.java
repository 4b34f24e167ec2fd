/*
 * Injector contract for DeviceRegistrationActivity; its nested factory takes the activity and
 * returns the injector for it.
 */
package app.injection4;

import com.zennetec.torvivex.ui.DeviceRegistrationActivity;

import dagger.android.AndroidInjector;

public interface DeviceRegistrationSubcomponent extends AndroidInjector<DeviceRegistrationActivity> {
    interface DeviceRegistrationSubcomponentFactory extends AndroidInjector.Factory<DeviceRegistrationActivity> {}
}
