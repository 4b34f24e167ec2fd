/*
 * Dagger Android injector contract for EnvironmentFragment; its nested Builder factory creates the
 * injector instance when requested.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.environments.EnvironmentFragment;

import dagger.android.AndroidInjector;

public interface EnvironmentFragmentInjector extends AndroidInjector<EnvironmentFragment> {

  interface Builder extends AndroidInjector.Factory<EnvironmentFragment> {}
}
