package app.injection2;

import com.zennetec.mobilesky.ui.offline.OfflineFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for OfflineFragment; its Builder creates the injector.
 */
public interface OfflineFragmentInjector extends AndroidInjector<OfflineFragment> {

  interface Builder extends AndroidInjector.Factory<OfflineFragment> {}
}
