/*
 * Dagger Android injector contract for DeepLinkFragment; its nested Builder factory creates the
 * injector instance.
 */
package app.injection2;

import com.zennetec.mobilesky.deeplink.DeepLinkFragment;

import dagger.android.AndroidInjector;

public interface DeepLinkFragmentInjector extends AndroidInjector<DeepLinkFragment> {

  interface Builder extends AndroidInjector.Factory<DeepLinkFragment> {}
}
