/*
 * A second injector contract for ChoiceFragment, with its own Builder factory that creates it.
 */
package app.injection2;

import app.choice.ChoiceFragment;
import dagger.android.AndroidInjector;

public interface ChoiceFragmentSecondInjector extends AndroidInjector<ChoiceFragment> {

  interface Builder extends AndroidInjector.Factory<ChoiceFragment> {}
}
