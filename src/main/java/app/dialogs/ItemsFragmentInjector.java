/*
 * Sets themeColorsLiveData and themedAlertDialog on a FavoriteDialogFragment from two Providers,
 * mirroring DetailsFragmentInjector for EnvironmentEditDialog. injectMembers calls the static
 * setters with fresh Provider values, and the setters can also be called directly.
 */
package app.dialogs;

import androidx.lifecycle.LiveData;

import app.res.ThemedDialogBuilderFactory;
import app.state.ThemeColors;

import dagger.MembersInjector;

public final class ItemsFragmentInjector implements MembersInjector<FavoriteDialogFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> fieldProvider;
  private final javax.inject.Provider<ThemedDialogBuilderFactory> fieldProvider2;

  public ItemsFragmentInjector(javax.inject.Provider<LiveData<ThemeColors>> fieldProvider, javax.inject.Provider<ThemedDialogBuilderFactory> fieldProvider2) {
    this.fieldProvider = fieldProvider;
    this.fieldProvider2 = fieldProvider2;
  }

  public static MembersInjector<FavoriteDialogFragment> create(javax.inject.Provider<LiveData<ThemeColors>> fieldProvider, javax.inject.Provider<ThemedDialogBuilderFactory> fieldProvider2) {
    return new ItemsFragmentInjector(fieldProvider, fieldProvider2);
  }

  @Override
  public void injectMembers(FavoriteDialogFragment instance) {
    // The two assignments are independent, so their order carries no meaning; each injection
    // re-reads the Providers, so sharing of instances depends on how those Providers were built.
    injectState(instance, fieldProvider.get());
    injectNavigator(instance, fieldProvider2.get());
  }

  public static void injectState(FavoriteDialogFragment obj,
      LiveData<ThemeColors> field) {
    obj.themeColorsLiveData = field;
  }

  public static void injectNavigator(FavoriteDialogFragment obj,
      ThemedDialogBuilderFactory field) {
    obj.themedAlertDialog = field;
  }
}
