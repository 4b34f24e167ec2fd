/*
 * Dagger Android injector contract for SettingsPreferencesFragment; its nested Builder factory
 * creates the injector instance when requested.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.favorites.SettingsPreferencesFragment;

public interface SettingsPreferencesFragmentInjector extends AndroidInjector<SettingsPreferencesFragment> {

  interface Builder extends AndroidInjector.Factory<SettingsPreferencesFragment> {}
}
