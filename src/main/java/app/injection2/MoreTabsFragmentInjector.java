/*
 * Dagger Android injector contract for MoreTabsFragment; its nested Builder factory creates the
 * injector instance.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.dynamic_menu.core.MoreTabsFragment;

import dagger.android.AndroidInjector;

public interface MoreTabsFragmentInjector extends AndroidInjector<MoreTabsFragment> {

  interface Builder extends AndroidInjector.Factory<MoreTabsFragment> {}
}
