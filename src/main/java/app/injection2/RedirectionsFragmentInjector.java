/*
 * Dagger Android injector contract for RedirectionsFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.ui.redirections.RedirectionsFragment;

public interface RedirectionsFragmentInjector extends AndroidInjector<RedirectionsFragment> {

  interface Builder extends AndroidInjector.Factory<RedirectionsFragment> {}
}
