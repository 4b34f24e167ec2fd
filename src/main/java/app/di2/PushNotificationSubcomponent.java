/*
 * Declares the Dagger Android injector for PushNotificationLaunchRedirectionActivity; its nested
 * Builder is the factory that creates it.
 */
package app.di2;

import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity;

import dagger.android.AndroidInjector;

public interface PushNotificationSubcomponent extends AndroidInjector<PushNotificationLaunchRedirectionActivity>
{
    public interface Builder extends AndroidInjector.Factory<PushNotificationLaunchRedirectionActivity> { }
}
