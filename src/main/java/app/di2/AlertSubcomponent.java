/*
 * Declares the Dagger Android injector for AlertActivity; its nested Builder is the factory that
 * creates it.
 */
package app.di2;

import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity;

import dagger.android.AndroidInjector;

public interface AlertSubcomponent extends AndroidInjector<AlertActivity>
{
    public interface Builder extends AndroidInjector.Factory<AlertActivity> { }
}
