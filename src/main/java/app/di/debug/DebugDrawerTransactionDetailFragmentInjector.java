package app.di.debug;

import androidx.lifecycle.LiveData;

import app.core2.ServerVersion;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment;

import dagger.MembersInjector;

/**
 * Field setters for DebugDrawerTransactionDetailFragment, each a plain assignment.
 */
public final class DebugDrawerTransactionDetailFragmentInjector implements MembersInjector<DebugDrawerTransactionDetailFragment> {
    public static void injectLogger(DebugDrawerTransactionDetailFragment instance, ServerVersion logger) {
    instance.serverVersion = logger;
  }

    public static void injectState(DebugDrawerTransactionDetailFragment instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
