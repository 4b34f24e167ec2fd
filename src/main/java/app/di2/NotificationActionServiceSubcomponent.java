/*
 * Declares the injector for NotificationActionService, with a nested factory that creates an
 * injector for a given service instance.
 */
package app.di2;

import com.zennetec.mobilesky.push.NotificationActionService;

import dagger.android.AndroidInjector;

public interface NotificationActionServiceSubcomponent extends AndroidInjector<NotificationActionService> {

    interface Factory extends AndroidInjector.Factory<NotificationActionService> {
    }
}
