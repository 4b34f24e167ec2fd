package app.lockscreen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ReportNavigator;
import app.state.ThemeState;

/**
 * Field setters for PinSettingsFragment; they must run before the fragment reads themeColors,
 * themeManager or viewModelFactory.
 */
public final class LockScreenViewModelMembersInjector implements dagger.MembersInjector<PinSettingsFragment> {
  public static void injectStateLiveData(PinSettingsFragment instance,
      LiveData<ThemeState> stateLiveData) {
    instance.themeColors = stateLiveData;
  }

  public static void injectEvents(PinSettingsFragment instance, ReportNavigator events) {
    instance.themeManager = events;
  }

  public static void injectViewModelFactory(PinSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
