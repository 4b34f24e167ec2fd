/*
 * Declares the Dagger Android injector for TabsActivity; its nested Builder creates it.
 */
package app.di2;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import dagger.android.AndroidInjector;

public interface TabsSubcomponent extends AndroidInjector<TabsActivity>
{
    public interface Builder extends AndroidInjector.Factory<TabsActivity> { }
}
