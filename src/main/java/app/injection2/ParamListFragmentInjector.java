/*
 * Dagger Android injector contract for ParamListFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.counter.ParamListFragment;

public interface ParamListFragmentInjector extends AndroidInjector<ParamListFragment> {

  interface Builder extends AndroidInjector.Factory<ParamListFragment> {}
}
