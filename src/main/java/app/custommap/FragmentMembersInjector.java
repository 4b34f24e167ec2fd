/*
 * Fills five fields of an EditLocationFragment, one of them a ViewModelProvider.Factory.
 * injectMembers resolves its providers once per call, in this order: floor switcher adapter,
 * permission helper, theme colors LiveData, dialog builder factory, then view model factory. It
 * assigns the results through static methods that write the fields directly. Each static method
 * can also be called alone with a ready value.
 */
package app.custommap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.permission.PermissionHelper2;
import app.res.ThemedDialogBuilderFactory;
import app.state.ThemeColors;

public final class FragmentMembersInjector implements dagger.MembersInjector<EditLocationFragment> {
  private final javax.inject.Provider<FloorSwitcherAdapter> floorSwitcherAdapterProvider;
  private final javax.inject.Provider<PermissionHelper2> permissionHelperProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  /**
   * Named mapHelperProvider, but it supplies a ThemedDialogBuilderFactory, which is stored in the
   * mapHelper field.
   */
  private final javax.inject.Provider<ThemedDialogBuilderFactory> mapHelperProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FragmentMembersInjector(javax.inject.Provider<FloorSwitcherAdapter> floorSwitcherAdapterProvider, javax.inject.Provider<PermissionHelper2> permissionHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemedDialogBuilderFactory> mapHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.floorSwitcherAdapterProvider = floorSwitcherAdapterProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<EditLocationFragment> create(javax.inject.Provider<FloorSwitcherAdapter> floorSwitcherAdapterProvider, javax.inject.Provider<PermissionHelper2> permissionHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemedDialogBuilderFactory> mapHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FragmentMembersInjector(floorSwitcherAdapterProvider, permissionHelperProvider, themeColorsLiveDataProvider, mapHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditLocationFragment instance) {
    injectNavigator(instance, floorSwitcherAdapterProvider.get());
    injectFormatter(instance, permissionHelperProvider.get());
    injectState(instance, themeColorsLiveDataProvider.get());
    injectClient(instance, mapHelperProvider.get());
    // The view model factory is assigned last. If any earlier provider throws, viewModelFactory is
    // left unset, so anything reading it needs injectMembers to have finished.
    injectFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNavigator(EditLocationFragment instance,
      FloorSwitcherAdapter floorSwitcherAdapter) {
    instance.floorSwitcherAdapter = floorSwitcherAdapter;
  }

  public static void injectFormatter(EditLocationFragment instance,
      PermissionHelper2 permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectState(EditLocationFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectClient(EditLocationFragment instance,
      ThemedDialogBuilderFactory mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectFactory(EditLocationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write: a value the fragment put here before injection is overwritten.
    instance.viewModelFactory = viewModelFactory;
  }
}
