/*
 * Sets two fields of an EmptyStateFragment directly. injectMembers resolves the
 * EmptyStateViewFactory provider, then the LiveData<ThemeColors> provider, and assigns each result
 * through a static method. The fields are written rather than passed to setters, so they must stay
 * non-private and non-final for this class to compile.
 */
package app.custommap;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import app.ui2.EmptyStateViewFactory;

public final class BaseMembersInjector implements dagger.MembersInjector<EmptyStateFragment> {
  private final javax.inject.Provider<EmptyStateViewFactory> emptyStateViewFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  public BaseMembersInjector(javax.inject.Provider<EmptyStateViewFactory> emptyStateViewFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    this.emptyStateViewFactoryProvider = emptyStateViewFactoryProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
  }

  public static dagger.MembersInjector<EmptyStateFragment> create(javax.inject.Provider<EmptyStateViewFactory> emptyStateViewFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    return new BaseMembersInjector(emptyStateViewFactoryProvider, themeColorsLiveDataProvider);
  }

  @Override
  public void injectMembers(EmptyStateFragment instance) {
    // If the first provider throws, this call assigns neither field.
    injectTracker(instance, emptyStateViewFactoryProvider.get());
    injectState(instance, themeColorsLiveDataProvider.get());
  }

  public static void injectTracker(EmptyStateFragment instance,
      EmptyStateViewFactory emptyStateViewFactory) {
    // The static methods only assign, so a caller can set one field with a value it already holds.
    instance.emptyStateViewFactory = emptyStateViewFactory;
  }

  public static void injectState(EmptyStateFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }
}
