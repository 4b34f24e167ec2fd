/*
 * Dagger Android injector contract for PreLoginFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.prelogin.PreLoginFragment;

public interface PreLoginFragmentInjector extends AndroidInjector<PreLoginFragment> {

    interface Builder extends AndroidInjector.Factory<PreLoginFragment> {
    }
}
