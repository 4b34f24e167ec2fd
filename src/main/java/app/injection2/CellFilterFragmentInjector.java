/*
 * Dagger Android injector contract for CellFilterFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.itemstream.CellFilterFragment;

public interface CellFilterFragmentInjector extends AndroidInjector<CellFilterFragment> {

  interface Builder extends AndroidInjector.Factory<CellFilterFragment> {}
}
