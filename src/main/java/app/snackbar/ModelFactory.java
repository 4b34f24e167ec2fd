package app.snackbar;

import com.zennetec.mobilesky.utils.CustomSnackbar;

import app.livedata.SingleEventLiveData;
import app.storage.BannerPreferences;

import jx.a_2;

import sv.e_2;

/**
 * Builds a SnackbarAlertGrouper from two providers passed through unchanged.
 */
public final class ModelFactory implements e_2<SnackbarAlertGrouper> {
  private final a_2<SingleEventLiveData<CustomSnackbar>> source;

  private final a_2<BannerPreferences> settings;

  public ModelFactory(a_2<SingleEventLiveData<CustomSnackbar>> source,
      a_2<BannerPreferences> settings) {
    this.source = source;
    this.settings = settings;
  }

  public static ModelFactory create(a_2<SingleEventLiveData<CustomSnackbar>> source,
      a_2<BannerPreferences> settings) {
    return new ModelFactory(source, settings);
  }

  /**
   * Both arguments stay providers, so the grouper decides when to read the live data and the
   * preferences.
   */
  public static SnackbarAlertGrouper provide(
      a_2<SingleEventLiveData<CustomSnackbar>> alertsLiveData,
      a_2<BannerPreferences> preferences) {
    return new SnackbarAlertGrouper(alertsLiveData, preferences);
  }

  @Override
  public SnackbarAlertGrouper get() {
    // Neither provider is called here, so building the grouper does not create either dependency.
    return provide(source, settings);
  }
}
