/*
 * Builds a MapViewModel from Resources, a CustomMapIconFactory, a PerformanceTraceTracker and
 * ThemeColors. get() resolves all four providers on each call and passes them to newInstance, so
 * every call makes a new view model. newInstance lets a caller pass the four values directly, in
 * constructor order.
 */
package app.custommap;

import android.content.res.Resources;

import app.state.ThemeColors;
import custommap2.PerformanceTraceTracker;

public final class ResourceFactory implements dagger.internal.Factory<MapViewModel> {
  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<CustomMapIconFactory> stateProvider;

  private final javax.inject.Provider<PerformanceTraceTracker> sessionProvider;

  private final javax.inject.Provider<ThemeColors> hostProvider;

  public ResourceFactory(javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<CustomMapIconFactory> stateProvider,
      javax.inject.Provider<PerformanceTraceTracker> sessionProvider, javax.inject.Provider<ThemeColors> hostProvider) {
    this.resourcesProvider = resourcesProvider;
    this.stateProvider = stateProvider;
    this.sessionProvider = sessionProvider;
    this.hostProvider = hostProvider;
  }

  public static ResourceFactory create(javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<CustomMapIconFactory> stateProvider,
      javax.inject.Provider<PerformanceTraceTracker> sessionProvider, javax.inject.Provider<ThemeColors> hostProvider) {
    return new ResourceFactory(resourcesProvider, stateProvider, sessionProvider, hostProvider);
  }

  public static MapViewModel newInstance(Resources resources, CustomMapIconFactory state,
      PerformanceTraceTracker session, ThemeColors host) {
    return new MapViewModel(resources, state, session, host);
  }

  @Override
  public MapViewModel get() {
    // hostProvider supplies one ThemeColors value, resolved at this moment. The fragment injectors
    // in this package instead receive a LiveData of ThemeColors.
    return newInstance(resourcesProvider.get(), stateProvider.get(), sessionProvider.get(), hostProvider.get());
  }
}
