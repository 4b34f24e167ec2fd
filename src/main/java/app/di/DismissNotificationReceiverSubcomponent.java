/*
 * Declares the injector that supplies dependencies to DismissNotificationReceiver, together with a
 * factory that creates that injector.
 */
package app.di;

import com.zennetec.mobilesky.push.DismissNotificationReceiver;

import dagger.android.AndroidInjector;

public interface DismissNotificationReceiverSubcomponent extends AndroidInjector<DismissNotificationReceiver> {
    interface Builder extends AndroidInjector.Factory<DismissNotificationReceiver> {
    }
}
