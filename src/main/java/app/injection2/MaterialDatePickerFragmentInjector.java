/*
 * Dagger Android injector contract for MaterialDatePickerFragment; the nested Builder is the
 * AndroidInjector.Factory that creates the injector instance.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment;

import dagger.android.AndroidInjector;

public interface MaterialDatePickerFragmentInjector extends AndroidInjector<MaterialDatePickerFragment> {

  interface Builder extends AndroidInjector.Factory<MaterialDatePickerFragment> {}
}
