/*
 * Subcomponent contract for member injection into the preferences activity; its nested factory
 * creates one subcomponent per activity instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity;

import dagger.android.AndroidInjector;

public interface AppseePreferencesActivitySubcomponent extends AndroidInjector<AppseePreferencesActivity> {
    interface Builder extends AndroidInjector.Factory<AppseePreferencesActivity> {}
}
