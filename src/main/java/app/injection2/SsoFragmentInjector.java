/*
 * Dagger Android injector contract for SsoFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.environments.SsoFragment;

import dagger.android.AndroidInjector;

public interface SsoFragmentInjector extends AndroidInjector<SsoFragment> {

  interface Builder extends AndroidInjector.Factory<SsoFragment> {}
}
