/*
 * dagger.android injector for MobileDeepLinkActivity; its Builder creates one injector per
 * activity instance.
 */
package app.di2;

import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;
import dagger.android.AndroidInjector;

public interface DeepLinkActivityModule extends AndroidInjector<MobileDeepLinkActivity> {

    interface Builder extends AndroidInjector.Factory<MobileDeepLinkActivity> {
    }
}
