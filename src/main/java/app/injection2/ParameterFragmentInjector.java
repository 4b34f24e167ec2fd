package app.injection2;

import dagger.android.AndroidInjector;
import parameter.ParameterFragment;

/**
 * Injector for ParameterFragment; its Builder creates the injector.
 */
public interface ParameterFragmentInjector extends AndroidInjector<ParameterFragment> {

  interface Builder extends AndroidInjector.Factory<ParameterFragment> {}
}
