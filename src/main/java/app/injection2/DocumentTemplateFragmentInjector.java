/*
 * Dagger Android injector contract for DocumentTemplateFragment; its nested Builder factory
 * creates the injector instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.cell.DocumentTemplateFragment;

public interface DocumentTemplateFragmentInjector extends AndroidInjector<DocumentTemplateFragment> {

  interface Builder extends AndroidInjector.Factory<DocumentTemplateFragment> {}
}
