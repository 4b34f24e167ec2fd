/*
 * Fills the themeColorsLiveData field of a BarChartViewerView from a provider of theme-color
 * LiveData. injectMembers resolves the provider once per call and passes the value to the static
 * setter. Callers can also use that setter directly to assign a LiveData they already hold.
 */
package barchart;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView;

import dagger.MembersInjector;

public final class BarChartViewerMembersInjector implements MembersInjector<BarChartViewerView> {
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveProvider;

  public BarChartViewerMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveProvider) {
    this.themeColorsLiveProvider = themeColorsLiveProvider;
  }

  public static MembersInjector<BarChartViewerView> create(javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveProvider) {
    return new BarChartViewerMembersInjector(themeColorsLiveProvider);
  }

  @Override
  public void injectMembers(BarChartViewerView instance) {
    injectThemeColorsLive(instance, themeColorsLiveProvider.get());
  }

  public static void injectThemeColorsLive(BarChartViewerView instance,
      LiveData<ThemeColors> themeColorsLive) {
    // This is a plain field write, so a later injection replaces the earlier LiveData.
    instance.themeColorsLiveData = themeColorsLive;
  }
}
