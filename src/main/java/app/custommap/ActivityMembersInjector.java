/*
 * Sets three dependencies on an existing CustomMapFragment. injectMembers resolves each of its
 * three providers and passes the values to the static inject methods, which call the fragment's
 * setters. The static methods can also be called alone with values already in hand. Each
 * injectMembers call asks the providers again, so whether a fragment gets a shared object or a new
 * one depends on how each provider is bound.
 */
package app.custommap;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import app.tabs.TabEventHandler;
import custommap2.PerformanceTraceTracker;

public final class ActivityMembersInjector implements dagger.MembersInjector<CustomMapFragment> {
  private final javax.inject.Provider<TabEventHandler> lifecycleEventHandlerProvider;
  private final javax.inject.Provider<PerformanceTraceTracker> performanceTrackerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider;

  public ActivityMembersInjector(javax.inject.Provider<TabEventHandler> lifecycleEventHandlerProvider, javax.inject.Provider<PerformanceTraceTracker> performanceTrackerProvider, javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider) {
    this.lifecycleEventHandlerProvider = lifecycleEventHandlerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static dagger.MembersInjector<CustomMapFragment> create(javax.inject.Provider<TabEventHandler> lifecycleEventHandlerProvider, javax.inject.Provider<PerformanceTraceTracker> performanceTrackerProvider, javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider) {
    return new ActivityMembersInjector(lifecycleEventHandlerProvider, performanceTrackerProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(CustomMapFragment instance) {
    // The providers are resolved one at a time in this order. If one throws, the setters already
    // called keep their effect and the remaining ones are not called.
    injectPresenter(instance, lifecycleEventHandlerProvider.get());
    injectRouter(instance, performanceTrackerProvider.get());
    injectState(instance, viewStateProvider.get());
  }

  public static void injectPresenter(CustomMapFragment instance,
      TabEventHandler lifecycleEventHandler) {
    // The TabEventHandler goes through setCustomMapFragmentLifecycleEventHandler, whatever this
    // method is called, so the fragment's setter decides what happens to it.
    instance.setCustomMapFragmentLifecycleEventHandler(lifecycleEventHandler);
  }

  public static void injectRouter(CustomMapFragment instance,
      PerformanceTraceTracker performanceTracker) {
    instance.setCustomMapPerformanceTracker(performanceTracker);
  }

  public static void injectState(CustomMapFragment instance,
      LiveData<ThemeColors> viewState) {
    instance.setViewState(viewState);
  }
}
