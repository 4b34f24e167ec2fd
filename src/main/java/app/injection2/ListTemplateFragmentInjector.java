/*
 * Dagger Android injector contract for ListTemplateFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.listtemplate.ListTemplateFragment;

public interface ListTemplateFragmentInjector extends AndroidInjector<ListTemplateFragment> {

    interface Builder extends AndroidInjector.Factory<ListTemplateFragment> {
    }

}
