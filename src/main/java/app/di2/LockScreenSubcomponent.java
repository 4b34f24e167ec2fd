/*
 * Dagger Android injector for LockScreenActivity. Its Builder creates one injector per activity
 * for members injection.
 */
package app.di2;

import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;

import dagger.android.AndroidInjector;

public interface LockScreenSubcomponent extends AndroidInjector<LockScreenActivity> {

    interface Builder extends AndroidInjector.Factory<LockScreenActivity> {
    }
}
