/*
 * Declares the Dagger Android injector for SSOReturnActivity; its nested Builder creates it.
 */
package app.di2;

import com.zennetec.mobilesky.ui.environments.SSOReturnActivity;

import dagger.android.AndroidInjector;

public interface SsoReturnSubcomponent extends AndroidInjector<SSOReturnActivity>
{
    public interface Builder extends AndroidInjector.Factory<SSOReturnActivity> { }
}
