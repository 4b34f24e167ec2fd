/*
 * Dagger Android injector contract for DebugFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.debug.DebugFragment;

import dagger.android.AndroidInjector;

public interface DebugFragmentInjector extends AndroidInjector<DebugFragment> {

  interface Builder extends AndroidInjector.Factory<DebugFragment> {}
}
