/*
 * Dagger-Android injector contract for FilterActivity, with a nested Builder that acts as its
 * injector factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity;
import dagger.android.AndroidInjector;

public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {
  interface Builder extends AndroidInjector.Factory<FilterActivity> {}
}
