/*
 * Declares the Dagger Android injector for WebViewActivity, created by its nested Builder.
 */
package app.di2;

import com.zennetec.mobilesky.ui.WebViewActivity;

import dagger.android.AndroidInjector;

public interface WebViewSubcomponent extends AndroidInjector<WebViewActivity>
{
    public interface Builder extends AndroidInjector.Factory<WebViewActivity> { }
}
