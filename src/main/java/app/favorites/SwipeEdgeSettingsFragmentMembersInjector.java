package app.favorites;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.AppPreferences;

import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Field-injection helpers for SwipeEdgeSettingsFragment. All three fields must be set before
 * onCreateView runs, because it reads them directly.
 */
public final class SwipeEdgeSettingsFragmentMembersInjector implements MembersInjector<SwipeEdgeSettingsFragment> {
  public static void injectEnabledLiveData(SwipeEdgeSettingsFragment instance, LiveData<Boolean> enabledLiveData) {
    instance.enabledLiveData = enabledLiveData;
  }

  public static void injectPreferences(SwipeEdgeSettingsFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUiState(SwipeEdgeSettingsFragment instance, LiveData<ThemeColors> uiState) {
    instance.uiState = uiState;
  }
}
