/*
 * A second injector contract for BarcodeScanFragment, with its own nested Builder factory that
 * creates it.
 */
package app.injection2;

import app.viewmodel.BarcodeScanFragment;
import dagger.android.AndroidInjector;

public interface BarcodeScanFragmentSecondInjector extends AndroidInjector<BarcodeScanFragment> {

  interface Builder extends AndroidInjector.Factory<BarcodeScanFragment> {}
}
