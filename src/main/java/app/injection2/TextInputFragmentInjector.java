/*
 * Dagger Android injector contract for TextInputFragment; its nested Builder factory creates the
 * injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.parameter.ui2.TextInputFragment;

public interface TextInputFragmentInjector extends AndroidInjector<TextInputFragment> {

    interface Builder extends AndroidInjector.Factory<TextInputFragment> {
    }
}
