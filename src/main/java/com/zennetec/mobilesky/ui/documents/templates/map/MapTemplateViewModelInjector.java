package com.zennetec.mobilesky.ui.documents.templates.map;

import app.di.factories3.PerformanceTraceRouter;

public final class MapTemplateViewModelInjector implements dagger.MembersInjector<MapTemplateViewModel> {

  public static void injectMapHelper(MapTemplateViewModel instance, PerformanceTraceRouter mapHelper) {
    // Sets the trace router; while it is null, updateMarkers and applyMapStyles do nothing.
    instance.mapHelper = mapHelper;
  }
}
