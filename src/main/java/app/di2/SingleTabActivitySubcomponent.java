/*
 * Declares the injector for SingleTabActivity, with a nested factory that creates an injector for
 * a given activity instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.SingleTabActivity;

import dagger.android.AndroidInjector;

public interface SingleTabActivitySubcomponent extends AndroidInjector<SingleTabActivity> {

    interface Factory extends AndroidInjector.Factory<SingleTabActivity> {
    }
}
