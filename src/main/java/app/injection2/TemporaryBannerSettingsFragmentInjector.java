/*
 * Dagger Android injector contract for TemporaryBannerSettingsFragment; the nested Builder is the
 * AndroidInjector.Factory that creates the injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.favorites.TemporaryBannerSettingsFragment;

public interface TemporaryBannerSettingsFragmentInjector extends AndroidInjector<TemporaryBannerSettingsFragment> {

  interface Builder extends AndroidInjector.Factory<TemporaryBannerSettingsFragment> {}
}
