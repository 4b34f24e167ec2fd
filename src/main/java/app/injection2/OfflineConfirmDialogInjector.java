/*
 * Dagger Android injector contract for OfflineConfirmDialog; its nested Builder factory creates
 * the injector instance when requested.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.offline.OfflineConfirmDialog;

import dagger.android.AndroidInjector;

public interface OfflineConfirmDialogInjector extends AndroidInjector<OfflineConfirmDialog> {

  interface Builder extends AndroidInjector.Factory<OfflineConfirmDialog> {}
}
