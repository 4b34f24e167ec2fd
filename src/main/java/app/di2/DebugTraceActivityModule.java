/*
 * dagger.android injector for DebugDrawerTraceActivity; its Builder creates one injector per
 * activity instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;
import dagger.android.AndroidInjector;

public interface DebugTraceActivityModule extends AndroidInjector<DebugDrawerTraceActivity> {
    interface Builder extends AndroidInjector.Factory<DebugDrawerTraceActivity> {
    }
}
