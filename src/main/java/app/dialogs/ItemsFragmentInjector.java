package app.dialogs;

import androidx.lifecycle.LiveData;

import app.res.ThemedDialogBuilderFactory;
import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Injects the theme LiveData and the dialog builder factory into FavoriteDialogFragment's
 * package-visible fields.
 */
public final class ItemsFragmentInjector implements MembersInjector<FavoriteDialogFragment> {
  public static void injectState(FavoriteDialogFragment obj,
      LiveData<ThemeColors> field) {
    obj.themeColorsLiveData = field;
  }

  public static void injectNavigator(FavoriteDialogFragment obj,
      ThemedDialogBuilderFactory field) {
    obj.themedAlertDialog = field;
  }
}
