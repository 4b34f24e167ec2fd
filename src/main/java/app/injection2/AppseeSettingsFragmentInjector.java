/*
 * Dagger Android injector contract for AppseeSettingsFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import app.evrotix.AppseeSettingsFragment;
import dagger.android.AndroidInjector;

public interface AppseeSettingsFragmentInjector extends AndroidInjector<AppseeSettingsFragment> {

  interface Builder extends AndroidInjector.Factory<AppseeSettingsFragment> {}
}
