/*
 * Dagger Android injector contract for PreferencesFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import preferences.PreferencesFragment;

public interface PreferencesFragmentInjector extends AndroidInjector<PreferencesFragment> {

  interface Builder extends AndroidInjector.Factory<PreferencesFragment> {}
}
