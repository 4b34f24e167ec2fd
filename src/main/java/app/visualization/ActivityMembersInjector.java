package app.visualization;

import androidx.lifecycle.LiveData;

import app.chart.summary.ChartLabelFormatter;

/**
 * Field setters for NowDataVisualizationTemplateFragment; each one overwrites whatever the field
 * already held.
 */
public final class ActivityMembersInjector implements dagger.MembersInjector<
    NowDataVisualizationTemplateFragment> {
  /**
   * Despite the name, this sets debugPreferencesTracker to a ChartLabelFormatter.
   */
  public static void injectCacheStore(NowDataVisualizationTemplateFragment instance,
      ChartLabelFormatter debugPreferencesTracker) {
    instance.debugPreferencesTracker = debugPreferencesTracker;
  }

  public static void injectScreenStateTo(NowDataVisualizationTemplateFragment instance,
      ChartAnalytics dataVisualizationAppseeEventTracker) {
    instance.dataVisualizationAppseeEventTracker = dataVisualizationAppseeEventTracker;
  }

  public static void injectScreenSettings(NowDataVisualizationTemplateFragment instance,
      LabelProvider dataVisualizationStringProvider) {
    instance.dataVisualizationStringProvider = dataVisualizationStringProvider;
  }

  /**
   * The LiveData reference is stored so the fragment can observe dark-mode changes.
   */
  public static void injectActivityVisibility(NowDataVisualizationTemplateFragment instance,
      LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }
}
