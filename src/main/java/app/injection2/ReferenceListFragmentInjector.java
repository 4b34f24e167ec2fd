/*
 * Dagger Android injector contract for ReferenceListFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.di.screens.ReferenceListFragment;

public interface ReferenceListFragmentInjector extends AndroidInjector<ReferenceListFragment> {

  interface Builder extends AndroidInjector.Factory<ReferenceListFragment> {}
}
