/*
 * Builds ChartRenderer objects from five providers. Each get call resolves the manager, Resources,
 * Gson and the PerformanceTraceRouter immediately. The ThemeColors provider is passed through
 * unresolved, so the renderer reads theme colors when it calls that provider rather than only once
 * at construction.
 */
package app.barcode.sync;

import android.content.res.Resources;

import com.google.gson.Gson;

import app.core2.ServiceNowManager;
import app.di.factories3.PerformanceTraceRouter;
import app.state.ThemeColors;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HttpRequestFactory implements Factory<ChartRenderer> {
  private final Provider<ServiceNowManager> clientProvider;
  
  private final Provider<Resources> resourcesProvider;
  
  private final Provider<Gson> gsonProvider;
  
  /**
   * Go by the type, not the name: this supplies ThemeColors, and it is the only provider handed to
   * the renderer without being called.
   */
  private final Provider<ThemeColors> httpProvider;
  
  /**
   * Supplies the PerformanceTraceRouter, which is resolved on every get call.
   */
  private final Provider<PerformanceTraceRouter> threadProvider;
  
  public HttpRequestFactory(Provider<ServiceNowManager> clientProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider, Provider<ThemeColors> httpProvider, Provider<PerformanceTraceRouter> threadProvider) {
    this.clientProvider = clientProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
    this.httpProvider = httpProvider;
    this.threadProvider = threadProvider;
  }
  
  public static HttpRequestFactory create(Provider<ServiceNowManager> clientProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider, Provider<ThemeColors> httpProvider, Provider<PerformanceTraceRouter> threadProvider) {
    return new HttpRequestFactory(clientProvider, resourcesProvider, gsonProvider, httpProvider, threadProvider);
  }
  
  public static ChartRenderer newInstance(ServiceNowManager serviceNowManager, Resources resources, Gson gson, Provider<ThemeColors> themeColorsProvider, PerformanceTraceRouter performanceTraceRouter) {
    return new ChartRenderer(serviceNowManager, resources, gson, themeColorsProvider, performanceTraceRouter);
  }
  
  @Override
  public ChartRenderer get() {
    // Argument order must match newInstance, and a new renderer is produced per call.
    return newInstance(this.clientProvider.get(), this.resourcesProvider.get(), this.gsonProvider.get(), this.httpProvider, this.threadProvider.get());
  }
}
