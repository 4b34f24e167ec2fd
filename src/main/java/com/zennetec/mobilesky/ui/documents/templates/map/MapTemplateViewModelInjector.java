/*
 * Dagger members injector that sets the mapHelper field of a MapTemplateViewModel from its
 * provider after the view model is constructed.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import app.di.factories3.PerformanceTraceRouter;

public final class MapTemplateViewModelInjector implements dagger.MembersInjector<MapTemplateViewModel> {
  private final javax.inject.Provider<PerformanceTraceRouter> mapHelperProvider;

  public MapTemplateViewModelInjector(javax.inject.Provider<PerformanceTraceRouter> mapHelperProvider) {
    this.mapHelperProvider = mapHelperProvider;
  }

  public static dagger.MembersInjector<MapTemplateViewModel> create(javax.inject.Provider<PerformanceTraceRouter> mapHelperProvider) {
    return new MapTemplateViewModelInjector(mapHelperProvider);
  }

  @Override
  public void injectMembers(MapTemplateViewModel instance) {
    // The provider is read on each injectMembers call, and the result is written straight to
    // mapHelper.
    injectMapHelper(instance, mapHelperProvider.get());
  }

  public static void injectMapHelper(MapTemplateViewModel instance, PerformanceTraceRouter mapHelper) {
    instance.mapHelper = mapHelper;
  }
}
