/*
 * Sets two fields on an EnvironmentEditDialog: themeColorsLiveData from a LiveData<ThemeColors>
 * Provider and themedAlertDialog from a ThemedDialogBuilderFactory Provider. The static
 * injectState and injectNavigator setters can also be called directly; injectMembers just calls
 * both with fresh Provider values. ItemsFragmentInjector does the same for FavoriteDialogFragment.
 */
package app.dialogs;

import androidx.lifecycle.LiveData;

import app.res.ThemedDialogBuilderFactory;
import app.state.ThemeColors;

import dagger.MembersInjector;

public final class DetailsFragmentInjector implements MembersInjector<EnvironmentEditDialog> {
  private final javax.inject.Provider<LiveData<ThemeColors>> fieldProvider;
  private final javax.inject.Provider<ThemedDialogBuilderFactory> fieldProvider2;

  public DetailsFragmentInjector(javax.inject.Provider<LiveData<ThemeColors>> fieldProvider, javax.inject.Provider<ThemedDialogBuilderFactory> fieldProvider2) {
    this.fieldProvider = fieldProvider;
    this.fieldProvider2 = fieldProvider2;
  }

  public static MembersInjector<EnvironmentEditDialog> create(javax.inject.Provider<LiveData<ThemeColors>> fieldProvider, javax.inject.Provider<ThemedDialogBuilderFactory> fieldProvider2) {
    return new DetailsFragmentInjector(fieldProvider, fieldProvider2);
  }

  @Override
  public void injectMembers(EnvironmentEditDialog instance) {
    // Each call to injectMembers reads both Providers again, so a reinjected dialog may get new
    // instances if the Providers do not cache.
    injectState(instance, fieldProvider.get());
    injectNavigator(instance, fieldProvider2.get());
  }

  public static void injectState(EnvironmentEditDialog obj,
      LiveData<ThemeColors> field) {
    obj.themeColorsLiveData = field;
  }

  public static void injectNavigator(EnvironmentEditDialog obj,
      ThemedDialogBuilderFactory field) {
    obj.themedAlertDialog = field;
  }
}
