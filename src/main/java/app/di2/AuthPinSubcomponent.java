/*
 * Declares the Dagger Android injector for AuthPinActivity, created through its nested Builder
 * factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;

import dagger.android.AndroidInjector;

public interface AuthPinSubcomponent extends AndroidInjector<AuthPinActivity>
{
    public interface Builder extends AndroidInjector.Factory<AuthPinActivity> { }
}
