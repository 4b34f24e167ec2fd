/*
 * Injects LegalFragment members through Dagger Android; the Builder factory creates each injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.favorites.LegalFragment;

public interface LegalFragmentInjector extends AndroidInjector<LegalFragment> {

  interface Builder extends AndroidInjector.Factory<LegalFragment> {}
}
