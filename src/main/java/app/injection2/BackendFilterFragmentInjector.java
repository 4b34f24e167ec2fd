/*
 * Dagger Android injector contract for BackendFilterFragment; the nested Builder is the
 * AndroidInjector.Factory that creates the injector.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment;

import dagger.android.AndroidInjector;

public interface BackendFilterFragmentInjector extends AndroidInjector<BackendFilterFragment> {

  interface Builder extends AndroidInjector.Factory<BackendFilterFragment> {}
}
