/*
 * Dagger Android injector contract for ChoiceFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import app.choice.ChoiceFragment;
import dagger.android.AndroidInjector;

public interface ChoiceFragmentInjector extends AndroidInjector<ChoiceFragment> {

  interface Builder extends AndroidInjector.Factory<ChoiceFragment> {}
}
