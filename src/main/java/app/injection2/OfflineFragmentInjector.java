package app.injection2;

import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for OfflineSettingsFragment; its Builder creates the injector.
 */
public interface OfflineFragmentInjector extends AndroidInjector<OfflineSettingsFragment> {

  interface Builder extends AndroidInjector.Factory<OfflineSettingsFragment> {}
}
