/*
 * Dagger Android injector contract for IconDialogFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.dialogs.IconDialogFragment;

public interface IconDialogFragmentInjector extends AndroidInjector<IconDialogFragment> {

  interface Builder extends AndroidInjector.Factory<IconDialogFragment> {}
}
