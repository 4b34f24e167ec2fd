package app.favorites;

import androidx.lifecycle.LiveData;

import app.storage.BannerPreferences;

import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Static setters that assign injected values straight onto NumberPickerDialog fields. The method
 * names do not match the fields they write.
 */
public final class StateMembersInjector implements MembersInjector<NumberPickerDialog> {
  public static void injectLoadingState(NumberPickerDialog instance,
      LiveData<Boolean> loadingState) {
    // Stores the LiveData in the isDark field.
    instance.isDark = loadingState;
  }

  public static void injectDialogCallback(NumberPickerDialog instance,
      BannerPreferences dialogCallback) {
    instance.preferences = dialogCallback;
  }

  public static void injectStatus(NumberPickerDialog instance, ThemeColors status) {
    instance.themeColors = status;
  }
}
