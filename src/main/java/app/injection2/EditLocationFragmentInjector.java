/*
 * Dagger Android injector contract for EditLocationFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.custommap.EditLocationFragment;

public interface EditLocationFragmentInjector extends AndroidInjector<EditLocationFragment> {

  interface Builder extends AndroidInjector.Factory<EditLocationFragment> {}
}
