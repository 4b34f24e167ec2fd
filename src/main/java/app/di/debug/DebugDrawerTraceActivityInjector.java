/*
 * Sets the server version, theme colour LiveData and report navigator fields of a
 * DebugDrawerTraceActivity. injectMembers resolves the three providers in that order and hands
 * each value to a static setter. It matches DebugDrawerHistoryActivityInjector without the
 * DebugTraceManager step.
 */
package app.di.debug;

import androidx.lifecycle.LiveData;

import app.core2.ServerVersion;
import app.state.ReportNavigator;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;

import dagger.MembersInjector;

public final class DebugDrawerTraceActivityInjector implements MembersInjector<DebugDrawerTraceActivity> {
    private final javax.inject.Provider<ServerVersion> serverVersionProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
    private final javax.inject.Provider<ReportNavigator> reportNavigatorProvider;

    public DebugDrawerTraceActivityInjector(javax.inject.Provider<ServerVersion> serverVersionProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ReportNavigator> reportNavigatorProvider) {
        this.serverVersionProvider = serverVersionProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.reportNavigatorProvider = reportNavigatorProvider;
    }

    public static MembersInjector<DebugDrawerTraceActivity> create(javax.inject.Provider<ServerVersion> serverVersionProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ReportNavigator> reportNavigatorProvider) {
        return new DebugDrawerTraceActivityInjector(serverVersionProvider, themeColorsProvider, reportNavigatorProvider);
    }

    @Override
    public void injectMembers(DebugDrawerTraceActivity instance) {
        // As in the history activity injector, the ServerVersion lands in the securityPolicy
        // field.
        injectLogger(instance, serverVersionProvider.get());
        injectState(instance, themeColorsProvider.get());
        injectNavigator(instance, reportNavigatorProvider.get());
    }

    /**
     * Public and static, so code outside this injector can assign the field with a value it
     * already holds.
     */
    public static void injectLogger(DebugDrawerTraceActivity instance, ServerVersion serverVersion) {
    instance.securityPolicy = serverVersion;
  }

    public static void injectState(DebugDrawerTraceActivity instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

    /**
     * Both debug activities receive a ReportNavigator; whether they share one instance depends on
     * the provider's scope.
     */
    public static void injectNavigator(DebugDrawerTraceActivity instance, ReportNavigator reportNavigator) {
    instance.reportNavigator = reportNavigator;
  }
}
