/*
 * Dagger Android injector contract for LanguagePreferencesFragment; its nested Builder factory
 * creates the injector instance when requested.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.language.LanguagePreferencesFragment;

public interface LanguagePreferencesFragmentInjector extends AndroidInjector<LanguagePreferencesFragment> {

  interface Builder extends AndroidInjector.Factory<LanguagePreferencesFragment> {}
}
