/*
 * Declares the Dagger Android injector for SecuritySettingsActivity, created through its nested
 * Builder factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity;

import dagger.android.AndroidInjector;

public interface SecuritySettingsSubcomponent extends AndroidInjector<SecuritySettingsActivity>
{
    public interface Builder extends AndroidInjector.Factory<SecuritySettingsActivity> { }
}
