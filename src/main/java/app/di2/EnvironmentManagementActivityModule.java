/*
 * dagger.android injector for EnvironmentManagementActivity; its nested Builder creates one
 * injector for each activity instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import dagger.android.AndroidInjector;

public interface EnvironmentManagementActivityModule extends AndroidInjector<EnvironmentManagementActivity> {
    interface Builder extends AndroidInjector.Factory<EnvironmentManagementActivity> {
    }
}
