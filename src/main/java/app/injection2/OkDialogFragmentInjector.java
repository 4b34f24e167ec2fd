/*
 * Dagger Android injector contract for OkDialogFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.environments.OkDialogFragment;

public interface OkDialogFragmentInjector extends AndroidInjector<OkDialogFragment> {

  interface Builder extends AndroidInjector.Factory<OkDialogFragment> {}
}
