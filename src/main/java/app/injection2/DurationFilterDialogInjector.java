/*
 * Dagger Android injector contract for DurationFilterDialog; the nested Builder is the
 * AndroidInjector.Factory that creates the injector.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.documents.templates.filters.DurationFilterDialog;

import dagger.android.AndroidInjector;

public interface DurationFilterDialogInjector extends AndroidInjector<DurationFilterDialog> {

  interface Builder extends AndroidInjector.Factory<DurationFilterDialog> {}
}
