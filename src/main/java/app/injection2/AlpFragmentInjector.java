/*
 * Injects AlpFragment members through Dagger Android; the Builder factory creates each injector.
 */
package app.injection2;

import app.homepage.AlpFragment;
import dagger.android.AndroidInjector;

public interface AlpFragmentInjector extends AndroidInjector<AlpFragment> {

  interface Builder extends AndroidInjector.Factory<AlpFragment> {}
}
