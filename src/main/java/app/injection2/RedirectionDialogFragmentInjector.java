/*
 * Dagger Android injector contract for RedirectionDialogFragment; its nested Builder factory
 * creates the injector instance when requested.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.document.RedirectionDialogFragment;

public interface RedirectionDialogFragmentInjector extends AndroidInjector<RedirectionDialogFragment> {

  interface Builder extends AndroidInjector.Factory<RedirectionDialogFragment> {}
}
