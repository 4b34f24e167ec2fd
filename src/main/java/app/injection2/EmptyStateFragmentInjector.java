/*
 * Dagger Android injector contract for EmptyStateFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.custommap.EmptyStateFragment;

public interface EmptyStateFragmentInjector extends AndroidInjector<EmptyStateFragment> {

  interface Builder extends AndroidInjector.Factory<EmptyStateFragment> {}
}
