/*
 * Dagger Android injector contract for OfflineSyncFragment; its nested Builder factory creates the
 * injector instance when requested.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.offline.OfflineSyncFragment;

import dagger.android.AndroidInjector;

public interface OfflineSyncFragmentInjector extends AndroidInjector<OfflineSyncFragment> {

  interface Builder extends AndroidInjector.Factory<OfflineSyncFragment> {}
}
