/*
 * Dagger members injector that fills four fields of a ParameterInputFragment. The analytics
 * dependency is stored as its Provider, so the fragment resolves it later. The snackbar presenter,
 * theme LiveData and view model factory are resolved once per injectMembers call. Setter names do
 * not follow the fields: setListener writes snackbarDisplayManager and setNetwork writes
 * viewModelFactory.
 */
package app.parameter.inject;

import androidx.lifecycle.LiveData;

import app.navigation3.SnackbarPresenter;
import app.state.ThemeColors;
import viewmodel.ProviderMapViewModelFactory;

import com.zennetec.mobilesky.parameter.ParameterInputFragment;
import com.zennetec.sdk.analytics.AppseeAnalytics;

public final class ParameterDialogInjector implements dagger.MembersInjector<ParameterInputFragment> {
  private final javax.inject.Provider<AppseeAnalytics> analyticsSenderProvider;
  private final javax.inject.Provider<SnackbarPresenter> snackbarDisplayManagerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider;

  /**
   * Holds providers only; constructing this injector resolves nothing.
   */
  public ParameterDialogInjector(javax.inject.Provider<AppseeAnalytics> analyticsSenderProvider, javax.inject.Provider<SnackbarPresenter> snackbarDisplayManagerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.snackbarDisplayManagerProvider = snackbarDisplayManagerProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static equivalent of the constructor, typed as the MembersInjector interface.
   */
  public static dagger.MembersInjector<ParameterInputFragment> create(javax.inject.Provider<AppseeAnalytics> analyticsSenderProvider, javax.inject.Provider<SnackbarPresenter> snackbarDisplayManagerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
    return new ParameterDialogInjector(analyticsSenderProvider, snackbarDisplayManagerProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ParameterInputFragment instance) {
    // Passing the provider keeps analytics creation out of injection.
    setAnalytics(instance, analyticsSenderProvider);
    // Resolved in this order; a provider that throws here stops the remaining fields from being
    // set.
    setListener(instance, snackbarDisplayManagerProvider.get());
    setState(instance, themeColorsLiveDataProvider.get());
    setNetwork(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each setter writes a field of a class in another package, so that field must be public.
   */
  public static void setAnalytics(ParameterInputFragment parameterInputFragment,
      javax.inject.Provider<AppseeAnalytics> analyticsSender) {
    parameterInputFragment.analyticsSender = analyticsSender;
  }

  public static void setListener(ParameterInputFragment parameterInputFragment,
      SnackbarPresenter snackbarDisplayManager) {
    parameterInputFragment.snackbarDisplayManager = snackbarDisplayManager;
  }

  public static void setState(ParameterInputFragment parameterInputFragment,
      LiveData<ThemeColors> themeColorsLiveData) {
    parameterInputFragment.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * Writes viewModelFactory despite the setter's name, storing the ProviderMapViewModelFactory
   * instance it receives.
   */
  public static void setNetwork(ParameterInputFragment parameterInputFragment,
      ProviderMapViewModelFactory viewModelFactory) {
    parameterInputFragment.viewModelFactory = viewModelFactory;
  }
}
