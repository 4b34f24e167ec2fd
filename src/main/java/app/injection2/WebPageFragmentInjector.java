/*
 * Dagger Android injector contract for WebPageFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.attachment.WebPageFragment;

public interface WebPageFragmentInjector extends AndroidInjector<WebPageFragment> {

  interface Builder extends AndroidInjector.Factory<WebPageFragment> {}
}
