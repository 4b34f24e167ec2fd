/*
 * dagger.android injector for DebugDrawerHistoryActivity; its Builder creates one injector per
 * activity instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import dagger.android.AndroidInjector;

public interface DebugDrawerHistoryActivityModule extends AndroidInjector<DebugDrawerHistoryActivity> {
    interface Builder extends AndroidInjector.Factory<DebugDrawerHistoryActivity> {
    }
}
