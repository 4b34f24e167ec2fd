/*
 * Subcomponent contract that injects BarcodeActivity; its nested factory creates one per activity
 * instance.
 */
package app.injection;

import com.zennetec.barcode.BarcodeActivity;

import dagger.android.AndroidInjector;

public interface BarcodeActivitySubcomponent extends AndroidInjector<BarcodeActivity> {
    interface Builder extends AndroidInjector.Factory<BarcodeActivity> {
    }
}
