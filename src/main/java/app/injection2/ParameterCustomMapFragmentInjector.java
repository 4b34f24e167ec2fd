/*
 * Dagger Android injector contract for ParameterCustomMapFragment; its nested Builder factory
 * creates the injector instance when requested.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.zalbebex.ParameterCustomMapFragment;

public interface ParameterCustomMapFragmentInjector extends AndroidInjector<ParameterCustomMapFragment> {

  interface Builder extends AndroidInjector.Factory<ParameterCustomMapFragment> {}
}
