/*
 * Dagger Android injector contract for TwoButtonDialog; its nested Builder factory creates the
 * injector instance.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.offline.TwoButtonDialog;

import dagger.android.AndroidInjector;

public interface TwoButtonDialogInjector extends AndroidInjector<TwoButtonDialog> {

  interface Builder extends AndroidInjector.Factory<TwoButtonDialog> {}
}
