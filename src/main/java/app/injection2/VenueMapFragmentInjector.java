/*
 * Dagger Android injector contract for VenueMapFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.custommap.VenueMapFragment;

public interface VenueMapFragmentInjector extends AndroidInjector<VenueMapFragment> {

  interface Builder extends AndroidInjector.Factory<VenueMapFragment> {}
}
