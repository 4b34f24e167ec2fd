/*
 * Injector contract for ScanQrActivity, with a factory that creates one injector per activity.
 */
package app.injection4;

import com.zennetec.torvivex.ui.ScanQrActivity;

import dagger.android.AndroidInjector;

public interface ScanQrSubcomponent extends AndroidInjector<ScanQrActivity> {
    interface ScanQrSubcomponentFactory extends AndroidInjector.Factory<ScanQrActivity> {}
}
