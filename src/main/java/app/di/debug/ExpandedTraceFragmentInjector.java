package app.di.debug;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.ServerVersion;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment;

import dagger.MembersInjector;

/**
 * Field setters for DebugDrawerExpandedTraceFragment, each a plain assignment with no checks.
 */
public final class ExpandedTraceFragmentInjector implements MembersInjector<DebugDrawerExpandedTraceFragment> {
    public static void injectLogger(DebugDrawerExpandedTraceFragment instance, ServerVersion logger) {
    instance.serverVersion = logger;
  }

    public static void injectState(DebugDrawerExpandedTraceFragment instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

    public static void injectFactory(DebugDrawerExpandedTraceFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
