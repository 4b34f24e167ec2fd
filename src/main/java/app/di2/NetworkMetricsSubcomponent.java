/*
 * Dagger Android injector for NetworkMetricsActivity. Its Builder creates one injector per
 * activity instance for members injection.
 */
package app.di2;

import com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity;

import dagger.android.AndroidInjector;

public interface NetworkMetricsSubcomponent extends AndroidInjector<NetworkMetricsActivity> {

    interface Builder extends AndroidInjector.Factory<NetworkMetricsActivity> {}
}
