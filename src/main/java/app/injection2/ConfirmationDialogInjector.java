/*
 * Dagger Android injector contract for ConfirmationDialog; its nested Builder factory creates the
 * injector instance when requested.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.offline.ConfirmationDialog;

import dagger.android.AndroidInjector;

public interface ConfirmationDialogInjector extends AndroidInjector<ConfirmationDialog> {

  interface Builder extends AndroidInjector.Factory<ConfirmationDialog> {}
}
