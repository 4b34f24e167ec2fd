/*
 * Dagger Android injector contract for Calendar2TemplateFragment; the nested Builder is the
 * AndroidInjector.Factory that creates the injector instance.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment;

import dagger.android.AndroidInjector;

public interface Calendar2TemplateFragmentInjector extends AndroidInjector<Calendar2TemplateFragment> {

  interface Builder extends AndroidInjector.Factory<Calendar2TemplateFragment> {}
}
