/*
 * Dagger-Android injector contract for OfflineBackgroundSyncService; the nested Builder is the
 * AndroidInjector factory for that service.
 */
package app.di2;

import com.zennetec.mobilesky.push.OfflineBackgroundSyncService;
import dagger.android.AndroidInjector;

public interface OfflineBackgroundSyncServiceSubcomponent extends AndroidInjector<OfflineBackgroundSyncService> {
  interface Builder extends AndroidInjector.Factory<OfflineBackgroundSyncService> {}
}
