/*
 * Dagger-Android injector contract for LaunchActivity, with a nested Builder acting as its
 * injector factory.
 */
package app.di2;

import com.zennetec.mobilesky.LaunchActivity;
import dagger.android.AndroidInjector;

public interface LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity> {
  interface Builder extends AndroidInjector.Factory<LaunchActivity> {}
}
