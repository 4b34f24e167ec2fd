/*
 * Dagger-Android injector for ParameterActivity, paired with a nested factory interface that
 * Dagger uses to create it.
 */
package app.di2;

import com.zennetec.mobilesky.parameter.ParameterActivity;
import dagger.android.AndroidInjector;

public interface ParameterActivityInjector extends AndroidInjector<ParameterActivity> {

    interface ParameterActivityBuilder extends AndroidInjector.Factory<ParameterActivity> {
    }
}
