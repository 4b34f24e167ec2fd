/*
 * Dagger Android injector contract for BarcodeMultiScanFragment; its nested Builder factory
 * creates the injector instance when needed.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.barcode.multigroupscan.BarcodeMultiScanFragment;

public interface BarcodeMultiScanFragmentInjector extends AndroidInjector<BarcodeMultiScanFragment> {

  interface Builder extends AndroidInjector.Factory<BarcodeMultiScanFragment> {}
}
