/*
 * Dagger Android injector contract for SwipeEdgeSettingsFragment; its nested Builder factory
 * creates the injector instance when requested.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.favorites.SwipeEdgeSettingsFragment;

public interface SwipeEdgeSettingsFragmentInjector extends AndroidInjector<SwipeEdgeSettingsFragment> {

  interface Builder extends AndroidInjector.Factory<SwipeEdgeSettingsFragment> {}
}
