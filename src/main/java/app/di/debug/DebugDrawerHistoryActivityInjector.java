/*
 * Sets the injectable fields of a DebugDrawerHistoryActivity. injectMembers resolves the trace
 * manager, the server version, the theme colour LiveData and the report navigator in that order,
 * then passes each to a static setter that writes one activity field. Unlike the
 * RestCallDetailsFragment injectors, this one resolves the theme colours here, so the activity
 * gets the LiveData itself rather than a provider.
 */
package app.di.debug;

import androidx.lifecycle.LiveData;

import app.core2.ServerVersion;
import app.di.factories3.DebugTraceManager;
import app.state.ReportNavigator;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;

import dagger.MembersInjector;

public final class DebugDrawerHistoryActivityInjector
    implements MembersInjector<DebugDrawerHistoryActivity> {
    /**
     * Supplies the DebugTraceManager stored in the activity's debugTraceManager field.
     */
    private final javax.inject.Provider<DebugTraceManager> cacheProvider;
    private final javax.inject.Provider<ServerVersion> serverVersionProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
    private final javax.inject.Provider<ReportNavigator> reportNavigatorProvider;

    public DebugDrawerHistoryActivityInjector(javax.inject.Provider<DebugTraceManager> cacheProvider, javax.inject.Provider<ServerVersion> serverVersionProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ReportNavigator> reportNavigatorProvider) {
        this.cacheProvider = cacheProvider;
        this.serverVersionProvider = serverVersionProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.reportNavigatorProvider = reportNavigatorProvider;
    }

    public static MembersInjector<DebugDrawerHistoryActivity> create(javax.inject.Provider<DebugTraceManager> cacheProvider, javax.inject.Provider<ServerVersion> serverVersionProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ReportNavigator> reportNavigatorProvider) {
        return new DebugDrawerHistoryActivityInjector(cacheProvider, serverVersionProvider, themeColorsProvider, reportNavigatorProvider);
    }

    @Override
    public void injectMembers(DebugDrawerHistoryActivity instance) {
        // Every call resolves all four providers, so injecting the same activity twice replaces
        // every field with what the providers return at that moment.
        injectCache(instance, cacheProvider.get());
        // The ServerVersion resolved here is written to the activity's securityPolicy field.
        injectLogger(instance, serverVersionProvider.get());
        injectState(instance, themeColorsProvider.get());
        injectNavigator(instance, reportNavigatorProvider.get());
    }

    public static void injectCache(DebugDrawerHistoryActivity instance, DebugTraceManager cache) {
    instance.debugTraceManager = cache;
  }

    /**
     * The activity's securityPolicy field must accept a ServerVersion; changing either type breaks
     * this setter at compile time.
     */
    public static void injectLogger(DebugDrawerHistoryActivity instance, ServerVersion serverVersion) {
    instance.securityPolicy = serverVersion;
  }

    public static void injectState(DebugDrawerHistoryActivity instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

    /**
     * Assigns the navigator reference only; nothing is navigated during injection.
     */
    public static void injectNavigator(DebugDrawerHistoryActivity instance, ReportNavigator reportNavigator) {
    instance.reportNavigator = reportNavigator;
  }
}
