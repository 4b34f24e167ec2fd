/*
 * A second injector contract for BackendFilterFragment, shaped like BackendFilterFragmentInjector,
 * with its own Builder factory that creates it.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment;

import dagger.android.AndroidInjector;

public interface BackendFilterFragmentSecondInjector extends AndroidInjector<BackendFilterFragment> {

  interface Builder extends AndroidInjector.Factory<BackendFilterFragment> {}
}
