/*
 * Sets a DebugDrawerTransactionDetailFragment's serverVersion and theme colour fields.
 * injectMembers resolves the ServerVersion provider first, then the LiveData<ThemeColors>
 * provider, and writes each value through its static setter.
 */
package app.di.debug;

import androidx.lifecycle.LiveData;

import app.core2.ServerVersion;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment;

import dagger.MembersInjector;

public final class DebugDrawerTransactionDetailFragmentInjector implements MembersInjector<DebugDrawerTransactionDetailFragment> {
    /**
     * Named loggerProvider, but it yields the ServerVersion stored in the fragment's serverVersion
     * field.
     */
    private final javax.inject.Provider<ServerVersion> loggerProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;

    public DebugDrawerTransactionDetailFragmentInjector(javax.inject.Provider<ServerVersion> loggerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
        this.loggerProvider = loggerProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    public static MembersInjector<DebugDrawerTransactionDetailFragment> create(javax.inject.Provider<ServerVersion> loggerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
        return new DebugDrawerTransactionDetailFragmentInjector(loggerProvider, themeColorsProvider);
    }

    @Override
    public void injectMembers(DebugDrawerTransactionDetailFragment instance) {
        injectLogger(instance, loggerProvider.get());
        // The fragment receives the LiveData object itself, not a ThemeColors value taken at
        // injection time.
        injectState(instance, themeColorsProvider.get());
    }

    public static void injectLogger(DebugDrawerTransactionDetailFragment instance, ServerVersion logger) {
    instance.serverVersion = logger;
  }

    public static void injectState(DebugDrawerTransactionDetailFragment instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
