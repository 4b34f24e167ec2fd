/*
 * Dagger Android injector contract for FilterSearchFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.itemstream.FilterSearchFragment;

public interface FilterSearchFragmentInjector extends AndroidInjector<FilterSearchFragment> {

  interface Builder extends AndroidInjector.Factory<FilterSearchFragment> {}
}
