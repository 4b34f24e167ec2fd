/*
 * dagger.android injector for DeepLinkLaunchRedirectionActivity; the nested Builder, an
 * AndroidInjector.Factory, creates one injector per activity instance.
 */
package app.di2;

import com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity;
import dagger.android.AndroidInjector;

public interface DeepLinkRedirectionActivityModule extends AndroidInjector<DeepLinkLaunchRedirectionActivity> {

    interface Builder extends AndroidInjector.Factory<DeepLinkLaunchRedirectionActivity> {
    }
}
