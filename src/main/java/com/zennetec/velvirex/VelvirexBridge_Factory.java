/*
 * Dagger factory for VelvirexBridge. get() pulls a Gson, a plugin registry and a config from their
 * providers for each new bridge, create wraps the providers into a factory, and newInstance builds
 * a bridge directly from values.
 */
package com.zennetec.velvirex;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VelvirexBridge_Factory implements Factory<VelvirexBridge> {
  private final Provider<Gson> gsonProvider;

  private final Provider<VelvirexPluginRegistry> pluginRegistryProvider;

  private final Provider<WebViewVelvirexConfig> webViewVelvirexConfigProvider;

  public VelvirexBridge_Factory(Provider<Gson> gsonProvider,
      Provider<VelvirexPluginRegistry> pluginRegistryProvider,
      Provider<WebViewVelvirexConfig> webViewVelvirexConfigProvider) {
    this.gsonProvider = gsonProvider;
    this.pluginRegistryProvider = pluginRegistryProvider;
    this.webViewVelvirexConfigProvider = webViewVelvirexConfigProvider;
  }

  @Override
  public VelvirexBridge get() {
    return newInstance(gsonProvider.get(), pluginRegistryProvider.get(), webViewVelvirexConfigProvider.get());
  }

  public static VelvirexBridge_Factory create(Provider<Gson> gsonProvider,
      Provider<VelvirexPluginRegistry> pluginRegistryProvider,
      Provider<WebViewVelvirexConfig> webViewVelvirexConfigProvider) {
    return new VelvirexBridge_Factory(gsonProvider, pluginRegistryProvider, webViewVelvirexConfigProvider);
  }

  /**
   * The registry arrives typed as Object and is cast, so an argument of another type fails with
   * ClassCastException when this is called.
   */
  public static VelvirexBridge newInstance(Gson gson, Object pluginRegistry,
      WebViewVelvirexConfig webViewVelvirexConfig) {
    return new VelvirexBridge(gson, (VelvirexPluginRegistry) pluginRegistry, webViewVelvirexConfig);
  }
}
