/*
 * Supplies NavigationVelvirexPlugin instances through Dagger's Factory interface. get() pulls a
 * callback from the stored Provider and passes it to newInstance, which calls the plugin
 * constructor. create() only wraps a Provider in a new factory.
 */
package com.zennetec.velvirex;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a NavigationVelvirexPlugin from a provided callback.
 */
public final class NavigationVelvirexPlugin_Factory implements Factory<NavigationVelvirexPlugin> {
  private final Provider<NavigationVelvirexPlugin.NavigationVelvirexCallback> callbackProvider;

  public NavigationVelvirexPlugin_Factory(
      Provider<NavigationVelvirexPlugin.NavigationVelvirexCallback> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

  @Override
  public NavigationVelvirexPlugin get() {
    // A new plugin is built on every call, but whether plugins share one callback depends on what
    // the provider returns.
    return newInstance(callbackProvider.get());
  }

  public static NavigationVelvirexPlugin_Factory create(
      Provider<NavigationVelvirexPlugin.NavigationVelvirexCallback> callbackProvider) {
    return new NavigationVelvirexPlugin_Factory(callbackProvider);
  }

  public static NavigationVelvirexPlugin newInstance(
      NavigationVelvirexPlugin.NavigationVelvirexCallback callback) {
    return new NavigationVelvirexPlugin(callback);
  }
}
