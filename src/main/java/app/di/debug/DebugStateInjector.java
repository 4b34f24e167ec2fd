/*
 * Sets four fields on a NetworkMetricsFragment: its DebugPreferences, its dark-mode LiveData, its
 * NetworkMetricsRepository and its theme colour LiveData. injectMembers resolves the four
 * providers in that order and hands each value to a static setter that assigns one field.
 * DebugScreenMembersInjector injects values of the same four types into SettingsDebugFragment.
 */
package app.di.debug;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment;
import com.zennetec.mobilesky.ui.debug.NetworkMetricsRepository;

import dagger.MembersInjector;

public final class DebugStateInjector implements MembersInjector<NetworkMetricsFragment> {
    /**
     * Named userPreferencesProvider, but it yields the DebugPreferences that injectNavigator
     * assigns to debugPreferences.
     */
    private final javax.inject.Provider<DebugPreferences> userPreferencesProvider;
    private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
    private final javax.inject.Provider<NetworkMetricsRepository> debugHolderProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;

    public DebugStateInjector(javax.inject.Provider<DebugPreferences> userPreferencesProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<NetworkMetricsRepository> debugHolderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
        this.userPreferencesProvider = userPreferencesProvider;
        this.isDarkProvider = isDarkProvider;
        this.debugHolderProvider = debugHolderProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    public static MembersInjector<NetworkMetricsFragment> create(javax.inject.Provider<DebugPreferences> userPreferencesProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<NetworkMetricsRepository> debugHolderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
        return new DebugStateInjector(userPreferencesProvider, isDarkProvider, debugHolderProvider, themeColorsProvider);
    }

    @Override
    public void injectMembers(NetworkMetricsFragment instance) {
        // Each injection resolves all four providers again, so re-injecting the fragment replaces
        // every field with what the providers return at that moment.
        injectNavigator(instance, userPreferencesProvider.get());
        injectEnabled(instance, isDarkProvider.get());
        injectHolder(instance, debugHolderProvider.get());
        injectState(instance, themeColorsProvider.get());
    }

    public static void injectNavigator(NetworkMetricsFragment instance, DebugPreferences userPreferences) {
    instance.debugPreferences = userPreferences;
  }

    public static void injectEnabled(NetworkMetricsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

    /**
     * Stores the repository reference only; whether this fragment and SettingsDebugFragment share
     * one repository depends on how its provider is scoped.
     */
    public static void injectHolder(NetworkMetricsFragment instance, NetworkMetricsRepository debugHolder) {
    instance.networkMetricsRepository = debugHolder;
  }

    public static void injectState(NetworkMetricsFragment instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
