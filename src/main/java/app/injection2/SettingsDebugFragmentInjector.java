/*
 * Dagger Android injector contract for SettingsDebugFragment; its nested Builder factory creates
 * the injector instance when requested.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.debug.SettingsDebugFragment;

import dagger.android.AndroidInjector;

public interface SettingsDebugFragmentInjector extends AndroidInjector<SettingsDebugFragment> {

  interface Builder extends AndroidInjector.Factory<SettingsDebugFragment> {}
}
