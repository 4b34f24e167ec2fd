/*
 * Dagger Android injector contract for MapsSettingsFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.viewmodel.inject.MapsSettingsFragment;

public interface MapsSettingsFragmentInjector extends AndroidInjector<MapsSettingsFragment> {

  interface Builder extends AndroidInjector.Factory<MapsSettingsFragment> {}
}
