/*
 * Subcomponent contract that injects QrScannerFragment; its nested factory creates one per
 * fragment instance.
 */
package app.injection;

import com.zennetec.barcode.QrScannerFragment;

import dagger.android.AndroidInjector;

public interface QrScannerFragmentSubcomponent extends AndroidInjector<QrScannerFragment> {
    interface Builder extends AndroidInjector.Factory<QrScannerFragment> {
    }
}
