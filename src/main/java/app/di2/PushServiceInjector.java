/*
 * Dagger-Android injector for SkyPushMessagingService, with a nested factory interface that
 * creates the injector.
 */
package app.di2;

import com.zennetec.mobilesky.push.SkyPushMessagingService;
import dagger.android.AndroidInjector;

public interface PushServiceInjector extends AndroidInjector<SkyPushMessagingService> {

    interface PushServiceBuilder extends AndroidInjector.Factory<SkyPushMessagingService> {
    }
}
