/*
 * Fills four fields on any BaseChartFragment, whatever Chart subtype T it is parameterised with.
 * injectMembers takes one value from each provider and passes it to the matching static setter.
 * None of the injected values uses T; it is only carried through so the injector matches the
 * fragment's type.
 */
package app.visualization;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;

import com.github.mikephil.charting.charts.Chart;

public final class ChartMembersInjector<T extends Chart<?>> implements dagger.MembersInjector<
    BaseChartFragment<T>> {
  private final javax.inject.Provider<ChartAnalytics> dataVisualizationAppseeEventTrackerProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * This class has no static create method, unlike ActivityMembersInjector, so callers construct
   * it directly.
   */
  public ChartMembersInjector(javax.inject.Provider<ChartAnalytics> dataVisualizationAppseeEventTrackerProvider,
      javax.inject.Provider<LiveData<Boolean>> isDarkProvider,
      javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dataVisualizationAppseeEventTrackerProvider = dataVisualizationAppseeEventTrackerProvider;
    this.isDarkProvider = isDarkProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseChartFragment<T> instance) {
    // The four setters are independent of each other, so their order only decides which provider
    // is resolved first.
    injectScreenState(instance, dataVisualizationAppseeEventTrackerProvider.get());
    injectVisibility(instance, isDarkProvider.get());
    injectChartState(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <T extends Chart<?>> void injectScreenState(BaseChartFragment<T> instance,
      ChartAnalytics dataVisualizationAppseeEventTracker) {
    instance.dataVisualizationAppseeEventTracker = dataVisualizationAppseeEventTracker;
  }

  /**
   * This stores the LiveData holder rather than a current value, so the fragment sees later
   * updates through it.
   */
  public static <T extends Chart<?>> void injectVisibility(BaseChartFragment<T> instance,
      LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static <T extends Chart<?>> void injectChartState(BaseChartFragment<T> instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static <T extends Chart<?>> void injectViewModelFactory(BaseChartFragment<T> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
