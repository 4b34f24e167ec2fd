/*
 * Dagger Android injector contract for ThemeSettingsFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.settings.ThemeSettingsFragment;

public interface ThemeSettingsFragmentInjector extends AndroidInjector<ThemeSettingsFragment> {

    interface Builder extends AndroidInjector.Factory<ThemeSettingsFragment> {
    }
}
