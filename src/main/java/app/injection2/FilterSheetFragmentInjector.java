/*
 * Dagger Android injector contract for FilterSheetFragment; its nested Builder factory creates the
 * injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.itemstream.FilterSheetFragment;

public interface FilterSheetFragmentInjector extends AndroidInjector<FilterSheetFragment> {

  interface Builder extends AndroidInjector.Factory<FilterSheetFragment> {}
}
