/*
 * Sets a DebugDrawerExpandedTraceFragment's serverVersion, theme colour LiveData and
 * ViewModelProvider.Factory. injectMembers resolves the three providers in that order and writes
 * each value through a static setter. It follows DebugDrawerTransactionDetailFragmentInjector and
 * adds the view model factory step.
 */
package app.di.debug;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.ServerVersion;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment;

import dagger.MembersInjector;

public final class ExpandedTraceFragmentInjector implements MembersInjector<DebugDrawerExpandedTraceFragment> {
    /**
     * Named loggerProvider, yet it yields the ServerVersion written to the fragment's
     * serverVersion field.
     */
    private final javax.inject.Provider<ServerVersion> loggerProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ExpandedTraceFragmentInjector(javax.inject.Provider<ServerVersion> loggerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.loggerProvider = loggerProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<DebugDrawerExpandedTraceFragment> create(javax.inject.Provider<ServerVersion> loggerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ExpandedTraceFragmentInjector(loggerProvider, themeColorsProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DebugDrawerExpandedTraceFragment instance) {
        injectLogger(instance, loggerProvider.get());
        // The theme colours are resolved to a LiveData before storing, unlike the
        // RestCallDetailsFragment injectors, which keep the provider.
        injectState(instance, themeColorsProvider.get());
        injectFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectLogger(DebugDrawerExpandedTraceFragment instance, ServerVersion logger) {
    instance.serverVersion = logger;
  }

    public static void injectState(DebugDrawerExpandedTraceFragment instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

    /**
     * Assigns the factory reference only; the fragment gets no view model from this injector.
     */
    public static void injectFactory(DebugDrawerExpandedTraceFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
