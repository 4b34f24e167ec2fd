/*
 * Sets two fields of a ThemeColorsFragment from injected providers. Each injectMembers call asks
 * both providers for a value and passes it to the matching static setter. The setters are static,
 * so other code can fill one field without holding this injector.
 */
package app.gartevia;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import app.ui2.EmptyStateViewFactory;
import dagger.MembersInjector;

public final class ItemMembersInjector implements MembersInjector<ThemeColorsFragment> {
  private final javax.inject.Provider<EmptyStateViewFactory> iconProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> dataProvider;

  public ItemMembersInjector(javax.inject.Provider<EmptyStateViewFactory> iconProvider, javax.inject.Provider<LiveData<ThemeColors>> dataProvider) {
    this.iconProvider = iconProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ThemeColorsFragment> create(javax.inject.Provider<EmptyStateViewFactory> iconProvider, javax.inject.Provider<LiveData<ThemeColors>> dataProvider) {
    return new ItemMembersInjector(iconProvider, dataProvider);
  }

  @Override
  public void injectMembers(ThemeColorsFragment instance) {
    injectIcon(instance, iconProvider.get());
    injectData(instance, dataProvider.get());
  }

  /**
   * The value from the icon provider is written to the fragment's viewModelFactory field.
   */
  public static void injectIcon(ThemeColorsFragment instance, EmptyStateViewFactory icon) {
    instance.viewModelFactory = icon;
  }

  public static void injectData(ThemeColorsFragment instance, LiveData<ThemeColors> data) {
    instance.themeColorsLiveData = data;
  }
}
