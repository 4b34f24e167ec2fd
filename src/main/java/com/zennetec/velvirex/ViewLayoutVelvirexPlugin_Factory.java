/*
 * Supplies ViewLayoutVelvirexPlugin instances through Dagger's Factory interface. get() takes a
 * Gson and a callback from the two stored providers and passes them to newInstance, which calls
 * the plugin constructor with the Gson first. create() only stores the providers in a new factory.
 */
package com.zennetec.velvirex;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a ViewLayoutVelvirexPlugin from a Gson provider and a callback provider.
 */
public final class ViewLayoutVelvirexPlugin_Factory implements Factory<ViewLayoutVelvirexPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback> callbackProvider;

  public ViewLayoutVelvirexPlugin_Factory(Provider<Gson> gsonProvider,
      Provider<ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback> callbackProvider) {
    this.gsonProvider = gsonProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public ViewLayoutVelvirexPlugin get() {
    // The Gson is fetched before the callback, matching the constructor's argument order, and each
    // call yields a new plugin.
    return newInstance(gsonProvider.get(), callbackProvider.get());
  }

  public static ViewLayoutVelvirexPlugin_Factory create(Provider<Gson> gsonProvider,
      Provider<ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback> callbackProvider) {
    return new ViewLayoutVelvirexPlugin_Factory(gsonProvider, callbackProvider);
  }

  public static ViewLayoutVelvirexPlugin newInstance(Gson logGson,
      ViewLayoutVelvirexPlugin.ViewLayoutVelvirexCallback viewLayoutVelvirexCallback) {
    return new ViewLayoutVelvirexPlugin(logGson, viewLayoutVelvirexCallback);
  }
}
