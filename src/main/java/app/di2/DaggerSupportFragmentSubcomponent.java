/*
 * Declares a Dagger Android injector typed to DaggerAppCompatActivity, created through the nested
 * Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;

public interface DaggerSupportFragmentSubcomponent extends AndroidInjector<DaggerAppCompatActivity>
{
    public interface Builder extends AndroidInjector.Factory<DaggerAppCompatActivity> { }
}
