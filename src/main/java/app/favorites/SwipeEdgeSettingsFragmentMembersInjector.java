/*
 * Sets the three fields a SwipeEdgeSettingsFragment reads in onCreateView, resolving every
 * provider with get() at injection time.
 */
package app.favorites;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.AppPreferences;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class SwipeEdgeSettingsFragmentMembersInjector implements MembersInjector<SwipeEdgeSettingsFragment> {
  private final javax.inject.Provider<LiveData<Boolean>> enabledLiveDataProvider;
  private final javax.inject.Provider<AppPreferences> preferencesProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider;

  public SwipeEdgeSettingsFragmentMembersInjector(javax.inject.Provider<LiveData<Boolean>> enabledLiveDataProvider, javax.inject.Provider<AppPreferences> preferencesProvider, javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider) {
    this.enabledLiveDataProvider = enabledLiveDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.uiStateProvider = uiStateProvider;
  }

  public static MembersInjector<SwipeEdgeSettingsFragment> create(javax.inject.Provider<LiveData<Boolean>> enabledLiveDataProvider, javax.inject.Provider<AppPreferences> preferencesProvider, javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider) {
    return new SwipeEdgeSettingsFragmentMembersInjector(enabledLiveDataProvider, preferencesProvider, uiStateProvider);
  }

  /**
   * Must finish before the fragment's onCreateView, which uses all three values. The order is
   * enabledLiveData, preferences, uiState, and a failing get() leaves the fields after it unset.
   */
  @Override
  public void injectMembers(SwipeEdgeSettingsFragment instance) {
    injectEnabledLiveData(instance, enabledLiveDataProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectUiState(instance, uiStateProvider.get());
  }

  /**
   * Static and writes the value as given, so one field can be set without an injector.
   */
  public static void injectEnabledLiveData(SwipeEdgeSettingsFragment instance, LiveData<Boolean> enabledLiveData) {
    instance.enabledLiveData = enabledLiveData;
  }

  /**
   * The AppPreferences given here is the one the swipe switch reads on creation and writes on each
   * toggle.
   */
  public static void injectPreferences(SwipeEdgeSettingsFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * uiState is bound as the layout's state in onCreateView.
   */
  public static void injectUiState(SwipeEdgeSettingsFragment instance, LiveData<ThemeColors> uiState) {
    instance.uiState = uiState;
  }
}
