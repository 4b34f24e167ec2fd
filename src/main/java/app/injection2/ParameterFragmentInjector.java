package app.injection2;

import dagger.android.AndroidInjector;
import com.zennetec.mobilesky.parameter.ParameterTemplateFragment;

/**
 * Injector for ParameterTemplateFragment; its Builder creates the injector.
 */
public interface ParameterFragmentInjector extends AndroidInjector<ParameterTemplateFragment> {

  interface Builder extends AndroidInjector.Factory<ParameterTemplateFragment> {}
}
