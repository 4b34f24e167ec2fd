/*
 * Subcomponent contract for member injection into CreatePinActivity, created per activity through
 * its nested factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;

import dagger.android.AndroidInjector;

public interface CreatePinActivitySubcomponent extends AndroidInjector<CreatePinActivity> {
    interface Builder extends AndroidInjector.Factory<CreatePinActivity> {}
}
