/*
 * Dagger Android injector contract for ApplicationsFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import app.applications.ApplicationsFragment;
import dagger.android.AndroidInjector;

public interface ApplicationsFragmentInjector extends AndroidInjector<ApplicationsFragment> {

  interface Builder extends AndroidInjector.Factory<ApplicationsFragment> {}
}
