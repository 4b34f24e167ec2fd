/*
 * Declares the injector for DownloadCacheExpiryCheckAlarmReceiver, together with the factory type
 * used to create an injector for each receiver.
 */
package app.di;

import com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver;

import dagger.android.AndroidInjector;

public interface DownloadCacheExpiryCheckAlarmReceiverSubcomponent extends AndroidInjector<DownloadCacheExpiryCheckAlarmReceiver> {
    interface Builder extends AndroidInjector.Factory<DownloadCacheExpiryCheckAlarmReceiver> {
    }
}
