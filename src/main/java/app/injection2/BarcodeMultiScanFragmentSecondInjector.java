/*
 * A second injector contract for BarcodeMultiScanFragment, with its own nested Builder factory
 * that creates it.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.barcode.multigroupscan.BarcodeMultiScanFragment;

public interface BarcodeMultiScanFragmentSecondInjector extends AndroidInjector<BarcodeMultiScanFragment> {

  interface Builder extends AndroidInjector.Factory<BarcodeMultiScanFragment> {}
}
