/*
 * Dagger Android injector contract for CustomMapFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.custommap.CustomMapFragment;

public interface CustomMapFragmentInjector extends AndroidInjector<CustomMapFragment> {

  interface Builder extends AndroidInjector.Factory<CustomMapFragment> {}
}
