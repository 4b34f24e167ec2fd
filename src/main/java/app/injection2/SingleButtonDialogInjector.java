/*
 * Dagger Android injector contract for SingleButtonDialog; its nested Builder factory creates the
 * injector instance.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.offline.SingleButtonDialog;

import dagger.android.AndroidInjector;

public interface SingleButtonDialogInjector extends AndroidInjector<SingleButtonDialog> {

  interface Builder extends AndroidInjector.Factory<SingleButtonDialog> {}
}
