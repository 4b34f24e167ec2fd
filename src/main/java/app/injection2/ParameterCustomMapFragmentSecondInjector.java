/*
 * A second injector contract for ParameterCustomMapFragment, with its own nested Builder factory
 * that creates it.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.zalbebex.ParameterCustomMapFragment;

public interface ParameterCustomMapFragmentSecondInjector extends AndroidInjector<ParameterCustomMapFragment> {

  interface Builder extends AndroidInjector.Factory<ParameterCustomMapFragment> {}
}
