package app.barcode.sync;

import android.content.res.Resources;

import com.google.gson.Gson;

import app.core2.ServiceNowManager;
import app.di.factories3.PerformanceTraceRouter;
import app.state.ThemeColors;

import jx.a_2;

import sv.e_2;

/**
 * Despite their names, httpProvider supplies ThemeColors and threadProvider supplies
 * PerformanceTraceRouter.
 */
public final class HttpRequestFactory implements e_2<VisualizationRepository> {
  private final a_2<ServiceNowManager> clientProvider;
  
  private final a_2<Resources> resourcesProvider;
  
  private final a_2<Gson> gsonProvider;
  
  private final a_2<ThemeColors> httpProvider;
  
  private final a_2<PerformanceTraceRouter> threadProvider;
  
  public HttpRequestFactory(a_2<ServiceNowManager> clientProvider, a_2<Resources> resourcesProvider, a_2<Gson> gsonProvider, a_2<ThemeColors> httpProvider, a_2<PerformanceTraceRouter> threadProvider) {
    this.clientProvider = clientProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
    this.httpProvider = httpProvider;
    this.threadProvider = threadProvider;
  }
  
  public static HttpRequestFactory create(a_2<ServiceNowManager> clientProvider, a_2<Resources> resourcesProvider, a_2<Gson> gsonProvider, a_2<ThemeColors> httpProvider, a_2<PerformanceTraceRouter> threadProvider) {
    return new HttpRequestFactory(clientProvider, resourcesProvider, gsonProvider, httpProvider, threadProvider);
  }
  
  public static VisualizationRepository newInstance(ServiceNowManager serviceNowManager, Resources resources, Gson gson, a_2<ThemeColors> themeColorsProvider, PerformanceTraceRouter performanceTraceRouter) {
    return new VisualizationRepository(serviceNowManager, resources, gson, themeColorsProvider, performanceTraceRouter);
  }
  
  @Override
  public VisualizationRepository get() {
    // ThemeColors stays a provider and is resolved later by the repository; the other four
    // arguments are resolved on every get().
    return newInstance(this.clientProvider.get(), this.resourcesProvider.get(), this.gsonProvider.get(), this.httpProvider, this.threadProvider.get());
  }
}
