package app.custommap;

import android.content.res.Resources;

import app.state.ThemeColors;
import custommap2.PerformanceTraceTracker;

/**
 * Builds a new MapViewModel on each get(). All four dependencies are resolved eagerly at that
 * moment.
 */
public final class ResourceFactory implements sv.Factory<MapViewModel> {
  private final jx.Provider<Resources> resourcesProvider;

  /**
   * The field names do not match their types. stateProvider supplies CustomMapIconFactory and
   * hostProvider supplies ThemeColors.
   */
  private final jx.Provider<CustomMapIconFactory> stateProvider;

  private final jx.Provider<PerformanceTraceTracker> sessionProvider;

  private final jx.Provider<ThemeColors> hostProvider;

  /**
   * The parameter order must match create(), newInstance() and the MapViewModel constructor.
   * Resources, then icon factory, then tracker, then theme colors.
   */
  public ResourceFactory(jx.Provider<Resources> resourcesProvider,
      jx.Provider<CustomMapIconFactory> stateProvider,
      jx.Provider<PerformanceTraceTracker> sessionProvider, jx.Provider<ThemeColors> hostProvider) {
    this.resourcesProvider = resourcesProvider;
    this.stateProvider = stateProvider;
    this.sessionProvider = sessionProvider;
    this.hostProvider = hostProvider;
  }

  public static ResourceFactory create(jx.Provider<Resources> resourcesProvider,
      jx.Provider<CustomMapIconFactory> stateProvider,
      jx.Provider<PerformanceTraceTracker> sessionProvider, jx.Provider<ThemeColors> hostProvider) {
    return new ResourceFactory(resourcesProvider, stateProvider, sessionProvider, hostProvider);
  }

  public static MapViewModel newInstance(Resources resources, CustomMapIconFactory state,
      PerformanceTraceTracker session, ThemeColors host) {
    return new MapViewModel(resources, state, session, host);
  }

  @Override
  public MapViewModel get() {
    // Every dependency is resolved on each call. Whether instances are shared depends on how each
    // provider is scoped.
    return newInstance(resourcesProvider.get(), stateProvider.get(), sessionProvider.get(), hostProvider.get());
  }
}
