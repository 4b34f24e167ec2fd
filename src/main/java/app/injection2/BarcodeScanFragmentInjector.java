/*
 * Dagger Android injector contract for BarcodeScanFragment; its nested Builder factory creates the
 * injector instance.
 */
package app.injection2;

import app.viewmodel.BarcodeScanFragment;
import dagger.android.AndroidInjector;

public interface BarcodeScanFragmentInjector extends AndroidInjector<BarcodeScanFragment> {

  interface Builder extends AndroidInjector.Factory<BarcodeScanFragment> {}
}
