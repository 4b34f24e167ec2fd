/*
 * Declares the Dagger Android injector for StackTraceActivity; its nested Builder creates it.
 */
package app.di2;

import com.zennetec.mobilesky.ui.environments.StackTraceActivity;

import dagger.android.AndroidInjector;

public interface StackTraceSubcomponent extends AndroidInjector<StackTraceActivity>
{
    public interface Builder extends AndroidInjector.Factory<StackTraceActivity> { }
}
