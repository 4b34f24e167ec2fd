/*
 * Dagger Android injector for MultiselectActivity. Its Builder creates one injector per activity
 * for members injection.
 */
package app.di2;

import com.zennetec.mobilesky.ui.core.activity.MultiselectActivity;

import dagger.android.AndroidInjector;

public interface MultiselectSubcomponent extends AndroidInjector<MultiselectActivity> {

    interface Builder extends AndroidInjector.Factory<MultiselectActivity> {}
}
