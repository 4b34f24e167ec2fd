package app.dialogs;

import androidx.lifecycle.LiveData;

import app.res.ThemedDialogBuilderFactory;
import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Injects the theme LiveData and the dialog builder factory into EnvironmentEditDialog's
 * package-visible fields.
 */
public final class DetailsFragmentInjector implements MembersInjector<EnvironmentEditDialog> {
  public static void injectState(EnvironmentEditDialog obj,
      LiveData<ThemeColors> field) {
    obj.themeColorsLiveData = field;
  }

  public static void injectNavigator(EnvironmentEditDialog obj,
      ThemedDialogBuilderFactory field) {
    obj.themedAlertDialog = field;
  }
}
