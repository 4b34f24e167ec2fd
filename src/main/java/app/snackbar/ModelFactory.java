/*
 * Supplies a SnackbarAlertGrouper built from two providers: the single-event snackbar live data
 * and the banner preferences. Both are passed on as providers rather than resolved values, so get
 * never calls get on either, and the grouper controls when they are read.
 */
package app.snackbar;

import com.zennetec.mobilesky.utils.CustomSnackbar;

import app.livedata.SingleEventLiveData;
import app.storage.BannerPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ModelFactory implements Factory<SnackbarAlertGrouper> {
  private final Provider<SingleEventLiveData<CustomSnackbar>> source;

  private final Provider<BannerPreferences> settings;

  public ModelFactory(Provider<SingleEventLiveData<CustomSnackbar>> source,
      Provider<BannerPreferences> settings) {
    this.source = source;
    this.settings = settings;
  }

  public static ModelFactory create(Provider<SingleEventLiveData<CustomSnackbar>> source,
      Provider<BannerPreferences> settings) {
    return new ModelFactory(source, settings);
  }

  public static SnackbarAlertGrouper provide(
      Provider<SingleEventLiveData<CustomSnackbar>> alertsLiveData,
      Provider<BannerPreferences> preferences) {
    return new SnackbarAlertGrouper(alertsLiveData, preferences);
  }

  @Override
  public SnackbarAlertGrouper get() {
    // Each call returns a new grouper.
    return provide(source, settings);
  }
}
