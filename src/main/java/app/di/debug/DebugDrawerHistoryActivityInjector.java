package app.di.debug;

import androidx.lifecycle.LiveData;

import app.core2.SecurityPolicy;
import app.di.factories3.DebugTraceManager;
import app.state.ReportNavigator;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;

import dagger.MembersInjector;

/**
 * Field setters for DebugDrawerHistoryActivity; all four are plain assignments with no null
 * checks.
 */
public final class DebugDrawerHistoryActivityInjector
    implements MembersInjector<DebugDrawerHistoryActivity> {
    public static void injectCache(DebugDrawerHistoryActivity instance, DebugTraceManager cache) {
    instance.debugTraceManager = cache;
  }

    public static void injectLogger(DebugDrawerHistoryActivity instance, SecurityPolicy serverVersion) {
    instance.securityPolicy = serverVersion;
  }

    public static void injectState(DebugDrawerHistoryActivity instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

    public static void injectNavigator(DebugDrawerHistoryActivity instance, ReportNavigator reportNavigator) {
    instance.reportNavigator = reportNavigator;
  }
}
