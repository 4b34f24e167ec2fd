/*
 * Dagger Android injector contract for FavoriteDialogFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.dialogs.FavoriteDialogFragment;

public interface FavoriteDialogFragmentInjector extends AndroidInjector<FavoriteDialogFragment> {

  interface Builder extends AndroidInjector.Factory<FavoriteDialogFragment> {}
}
