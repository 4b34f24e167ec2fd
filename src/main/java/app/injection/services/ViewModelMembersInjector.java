/*
 * Fills a SettingsNotificationsFragment's fields with a view model factory and two LiveData
 * values. Each static method assigns one field directly, and injectMembers sets none of them.
 */
package app.injection.services;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import app.state.ThemeColors;

public final class ViewModelMembersInjector implements MembersInjector<SettingsNotificationsFragment> {
  @Override
  public void injectMembers(SettingsNotificationsFragment instance) {
  }

  public static void injectViewModelFactory(SettingsNotificationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The LiveData passed as isLoading is stored in the fragment's isDark field.
   */
  public static void injectIsLoading(SettingsNotificationsFragment instance, LiveData<Boolean> isLoading) {
    instance.isDark = isLoading;
  }

  public static void injectUser(SettingsNotificationsFragment instance, LiveData<ThemeColors> user) {
    instance.themeColors = user;
  }
}
