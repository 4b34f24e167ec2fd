/*
 * Dagger members injector for LabelChipsFragment. create wraps a provider in a new injector, and
 * injectMembers takes a LiveData of ThemeColors from that provider. It assigns the value to the
 * fragment's themeColorsLiveData field through injectLiveData, which callers may also use directly
 * with a value they already hold.
 */
package app.ui2;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public final class ViewModelInjector implements dagger.MembersInjector<LabelChipsFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;

  public ViewModelInjector(javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider) {
    this.liveDataProvider = liveDataProvider;
  }

  public static dagger.MembersInjector<LabelChipsFragment> create(javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider) {
    return new ViewModelInjector(liveDataProvider);
  }

  @Override
  public void injectMembers(LabelChipsFragment instance) {
    injectLiveData(instance, liveDataProvider.get());
  }

  public static void injectLiveData(
      LabelChipsFragment instance, LiveData<ThemeColors> liveData) {
    instance.themeColorsLiveData = liveData;
  }
}
