package app.di.debug;

import androidx.lifecycle.LiveData;

import app.core2.SecurityPolicy;
import app.state.ReportNavigator;
import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;

import dagger.MembersInjector;

/**
 * Field setters for DebugDrawerTraceActivity, each a plain assignment.
 */
public final class DebugDrawerTraceActivityInjector implements MembersInjector<DebugDrawerTraceActivity> {
    public static void injectLogger(DebugDrawerTraceActivity instance, SecurityPolicy serverVersion) {
    instance.securityPolicy = serverVersion;
  }

    public static void injectState(DebugDrawerTraceActivity instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

    public static void injectNavigator(DebugDrawerTraceActivity instance, ReportNavigator reportNavigator) {
    instance.reportNavigator = reportNavigator;
  }
}
