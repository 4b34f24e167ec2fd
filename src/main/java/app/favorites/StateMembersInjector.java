/*
 * Sets three fields of a NumberPickerDialog: injectMembers resolves each provider once and hands
 * the value to a static setter, which can also be called on its own.
 */
package app.favorites;

import androidx.lifecycle.LiveData;

import app.storage.BannerPreferences;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class StateMembersInjector implements MembersInjector<NumberPickerDialog> {
  private final javax.inject.Provider<LiveData<Boolean>> loadingStateProvider;
  private final javax.inject.Provider<BannerPreferences> dialogCallbackProvider;
  private final javax.inject.Provider<ThemeColors> statusProvider;

  public StateMembersInjector(javax.inject.Provider<LiveData<Boolean>> loadingStateProvider, javax.inject.Provider<BannerPreferences> dialogCallbackProvider, javax.inject.Provider<ThemeColors> statusProvider) {
    this.loadingStateProvider = loadingStateProvider;
    this.dialogCallbackProvider = dialogCallbackProvider;
    this.statusProvider = statusProvider;
  }

  public static MembersInjector<NumberPickerDialog> create(javax.inject.Provider<LiveData<Boolean>> loadingStateProvider, javax.inject.Provider<BannerPreferences> dialogCallbackProvider, javax.inject.Provider<ThemeColors> statusProvider) {
    return new StateMembersInjector(loadingStateProvider, dialogCallbackProvider, statusProvider);
  }

  /**
   * The values are fixed at injection time, and later changes to what the providers yield are not
   * seen until injectMembers runs again.
   */
  @Override
  public void injectMembers(NumberPickerDialog instance) {
    injectLoadingState(instance, loadingStateProvider.get());
    injectDialogCallback(instance, dialogCallbackProvider.get());
    injectStatus(instance, statusProvider.get());
  }

  /**
   * The loading-state LiveData is stored in isDark, and the BannerPreferences below go into
   * preferences.
   */
  public static void injectLoadingState(NumberPickerDialog instance,
      LiveData<Boolean> loadingState) {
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
