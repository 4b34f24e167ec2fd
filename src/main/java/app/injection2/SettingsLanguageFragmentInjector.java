/*
 * Dagger Android injector contract for SettingsLanguageFragment; its nested Builder factory
 * creates the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.language.SettingsLanguageFragment;

public interface SettingsLanguageFragmentInjector extends AndroidInjector<SettingsLanguageFragment> {

  interface Builder extends AndroidInjector.Factory<SettingsLanguageFragment> {}
}
