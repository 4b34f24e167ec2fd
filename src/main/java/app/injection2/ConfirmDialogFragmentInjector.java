/*
 * Dagger Android injector contract for ConfirmDialogFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import app.applications.ConfirmDialogFragment;
import dagger.android.AndroidInjector;

public interface ConfirmDialogFragmentInjector extends AndroidInjector<ConfirmDialogFragment> {

  interface Builder extends AndroidInjector.Factory<ConfirmDialogFragment> {}
}
