/*
 * Dagger Android injector contract for OpenUrlDialogFragment; its nested Builder factory creates
 * the injector instance when requested.
 */
package app.injection2;

import com.zennetec.mobilesky.deeplink.OpenUrlDialogFragment;

import dagger.android.AndroidInjector;

public interface OpenUrlDialogFragmentInjector extends AndroidInjector<OpenUrlDialogFragment> {

    interface Builder extends AndroidInjector.Factory<OpenUrlDialogFragment> {
    }
}
