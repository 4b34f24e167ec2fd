package app.parameter.inject;

import androidx.lifecycle.LiveData;

import app.navigation3.SnackbarPresenter;
import app.state.ThemeColors;
import viewmodel.ProviderMapViewModelFactory;

import com.zennetec.mobilesky.parameter.ParameterInputFragment;
import com.zennetec.sdk.analytics.AppseeAnalytics;

/**
 * Setters assign fields directly; setListener writes the snackbar presenter and setNetwork the
 * view model factory.
 */
public final class ParameterDialogInjector implements dagger.MembersInjector<ParameterInputFragment> {
  /**
   * The analytics sender is kept as a provider and resolved only when the fragment calls get.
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

  public static void setNetwork(ParameterInputFragment parameterInputFragment,
      ProviderMapViewModelFactory viewModelFactory) {
    parameterInputFragment.viewModelFactory = viewModelFactory;
  }
}
