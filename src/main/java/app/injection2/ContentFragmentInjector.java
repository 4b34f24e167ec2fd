/*
 * Dagger Android injector contract for ContentFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import content.ContentFragment;
import dagger.android.AndroidInjector;

public interface ContentFragmentInjector extends AndroidInjector<ContentFragment> {

    interface Builder extends AndroidInjector.Factory<ContentFragment> {
    }
}
