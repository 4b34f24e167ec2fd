/*
 * dagger.android injector for DebugDrawerExpandedTraceFragment; the nested Builder creates one
 * injector for each fragment instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment;
import dagger.android.AndroidInjector;

public interface DebugExpandedTraceFragmentModule extends AndroidInjector<DebugDrawerExpandedTraceFragment> {
    interface Builder extends AndroidInjector.Factory<DebugDrawerExpandedTraceFragment> {
    }
}
