/*
 * Dagger Android injector for ModalWebViewActivity. Its Builder creates one injector per activity
 * for members injection.
 */
package app.di2;

import com.zennetec.mobilesky.ui.ModalWebViewActivity;

import dagger.android.AndroidInjector;

public interface ModalWebViewSubcomponent extends AndroidInjector<ModalWebViewActivity> {

    interface Builder extends AndroidInjector.Factory<ModalWebViewActivity> {}
}
