package app.di.debug;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment;
import com.zennetec.mobilesky.ui.debug.NetworkMetricsRepository;

import dagger.MembersInjector;

/**
 * Field setters for NetworkMetricsFragment; note the theme colours here are a LiveData directly,
 * not a provider of one.
 */
public final class DebugStateInjector implements MembersInjector<NetworkMetricsFragment> {
    public static void injectNavigator(NetworkMetricsFragment instance, DebugPreferences userPreferences) {
    instance.debugPreferences = userPreferences;
  }

    public static void injectEnabled(NetworkMetricsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

    public static void injectHolder(NetworkMetricsFragment instance, NetworkMetricsRepository debugHolder) {
    instance.networkMetricsRepository = debugHolder;
  }

    public static void injectState(NetworkMetricsFragment instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
