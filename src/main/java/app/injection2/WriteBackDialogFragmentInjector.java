/*
 * Dagger Android injector contract for WriteBackDialogFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.document.WriteBackDialogFragment;

public interface WriteBackDialogFragmentInjector extends AndroidInjector<WriteBackDialogFragment> {

  interface Builder extends AndroidInjector.Factory<WriteBackDialogFragment> {}
}
