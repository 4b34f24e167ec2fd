/*
 * Fills four fields of a NowDataVisualizationTemplateFragment that already exists instead of
 * constructing one. injectMembers takes one value from each provider and assigns it through a
 * static setter. Each setter can also be called alone to set a single field. The direct writes
 * compile only because those fields are visible from this package.
 */
package app.visualization;

import androidx.lifecycle.LiveData;

import app.chart.summary.ChartLabelFormatter;

public final class ActivityMembersInjector implements dagger.MembersInjector<
    NowDataVisualizationTemplateFragment> {
  /**
   * The providers themselves are kept, not their values, so every injectMembers call asks them
   * again.
   */
  private final javax.inject.Provider<ChartLabelFormatter> debugPreferencesTrackerProvider;
  private final javax.inject.Provider<ChartAnalytics> dataVisualizationAppseeEventTrackerProvider;
  private final javax.inject.Provider<LabelProvider> dataVisualizationStringProviderProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;

  public ActivityMembersInjector(javax.inject.Provider<ChartLabelFormatter> debugPreferencesTrackerProvider, javax.inject.Provider<ChartAnalytics> dataVisualizationAppseeEventTrackerProvider, javax.inject.Provider<LabelProvider> dataVisualizationStringProviderProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider) {
    this.debugPreferencesTrackerProvider = debugPreferencesTrackerProvider;
    this.dataVisualizationAppseeEventTrackerProvider = dataVisualizationAppseeEventTrackerProvider;
    this.dataVisualizationStringProviderProvider = dataVisualizationStringProviderProvider;
    this.isDarkProvider = isDarkProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers hold the interface rather than
   * this class.
   */
  public static dagger.MembersInjector<NowDataVisualizationTemplateFragment> create(javax.inject.Provider<ChartLabelFormatter> debugPreferencesTrackerProvider, javax.inject.Provider<ChartAnalytics> dataVisualizationAppseeEventTrackerProvider, javax.inject.Provider<LabelProvider> dataVisualizationStringProviderProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider) {
    return new ActivityMembersInjector(debugPreferencesTrackerProvider, dataVisualizationAppseeEventTrackerProvider, dataVisualizationStringProviderProvider, isDarkProvider);
  }

  @Override
  public void injectMembers(NowDataVisualizationTemplateFragment instance) {
    // Each setter writes the field named by its second parameter, not by the method name:
    // injectCacheStore sets debugPreferencesTracker, and injectActivityVisibility sets isDark.
    injectCacheStore(instance, debugPreferencesTrackerProvider.get());
    injectScreenStateTo(instance, dataVisualizationAppseeEventTrackerProvider.get());
    injectScreenSettings(instance, dataVisualizationStringProviderProvider.get());
    // isDark receives the LiveData holder itself, not a current Boolean, so the fragment can read
    // or observe its later values.
    injectActivityVisibility(instance, isDarkProvider.get());
  }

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

  public static void injectActivityVisibility(NowDataVisualizationTemplateFragment instance,
      LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }
}
