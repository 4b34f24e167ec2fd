package barchart;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView;

import dagger.MembersInjector;

/**
 * Sets the live theme colors on a bar chart view, whose only injected field is this one.
 */
public final class BarChartViewerMembersInjector implements MembersInjector<BarChartViewerView> {
  public static void injectThemeColorsLive(BarChartViewerView instance,
      LiveData<ThemeColors> themeColorsLive) {
    instance.themeColorsLive = themeColorsLive;
  }
}
