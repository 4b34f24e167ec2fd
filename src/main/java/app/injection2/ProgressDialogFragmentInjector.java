/*
 * Dagger Android injector contract for ProgressDialogFragment; its nested Builder factory creates
 * the injector instance when requested.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.offline.ProgressDialogFragment;

import dagger.android.AndroidInjector;

public interface ProgressDialogFragmentInjector extends AndroidInjector<ProgressDialogFragment> {

  interface Builder extends AndroidInjector.Factory<ProgressDialogFragment> {}
}
