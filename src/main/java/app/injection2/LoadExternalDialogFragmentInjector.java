/*
 * Dagger Android injector contract for LoadExternalDialogFragment; the nested Builder is the
 * AndroidInjector.Factory that creates the injector.
 */
package app.injection2;

import com.zennetec.mobilesky.deeplink.LoadExternalDialogFragment;

import dagger.android.AndroidInjector;

public interface LoadExternalDialogFragmentInjector extends AndroidInjector<LoadExternalDialogFragment> {

    interface Builder extends AndroidInjector.Factory<LoadExternalDialogFragment> {
    }
}
