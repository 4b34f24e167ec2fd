package app.gartevia;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import app.ui2.EmptyStateViewFactory;
import dagger.MembersInjector;

/**
 * Assigns fields directly, so the target fields must stay visible to this package.
 */
public final class ItemMembersInjector implements MembersInjector<ThemeColorsFragment> {
  public static void injectIcon(ThemeColorsFragment instance, EmptyStateViewFactory icon) {
    // The factory is stored in the field named viewModelFactory even though the parameter is
    // called icon.
    instance.viewModelFactory = icon;
  }

  public static void injectData(ThemeColorsFragment instance, LiveData<ThemeColors> data) {
    instance.themeColorsLiveData = data;
  }
}
