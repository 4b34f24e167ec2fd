/*
 * Creates a CameraVelvirexPlugin for Dagger on each get() call. The plugin is first constructed
 * with the callback provider's current value, and its velvirexBridge field is then filled through
 * CameraVelvirexPlugin_MembersInjector. The bridge goes in wrapped with DoubleCheck.lazy, so the
 * bridge provider is not asked until the plugin calls get() on that Lazy, and it is asked at most
 * once per plugin.
 */
package com.zennetec.velvirex;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class CameraVelvirexPlugin_Factory implements Factory<CameraVelvirexPlugin> {
  private final Provider<CameraVelvirexPlugin.CameraVelvirexCallback> callbackProvider;

  private final Provider<VelvirexBridge> velvirexBridgeProvider;

  public CameraVelvirexPlugin_Factory(
      Provider<CameraVelvirexPlugin.CameraVelvirexCallback> callbackProvider,
      Provider<VelvirexBridge> velvirexBridgeProvider) {
    this.callbackProvider = callbackProvider;
    this.velvirexBridgeProvider = velvirexBridgeProvider;
  }

  @Override
  public CameraVelvirexPlugin get() {
    // The field can only be injected once an instance exists, so construction comes first.
    CameraVelvirexPlugin instance = newInstance(callbackProvider.get());
    CameraVelvirexPlugin_MembersInjector.injectVelvirexBridge(instance, DoubleCheck.lazy(velvirexBridgeProvider));
    return instance;
  }

  public static CameraVelvirexPlugin_Factory create(
      Provider<CameraVelvirexPlugin.CameraVelvirexCallback> callbackProvider,
      Provider<VelvirexBridge> velvirexBridgeProvider) {
    return new CameraVelvirexPlugin_Factory(callbackProvider, velvirexBridgeProvider);
  }

  /**
   * Builds a plugin from a callback already in hand; the velvirexBridge field stays unset on this
   * path.
   */
  public static CameraVelvirexPlugin newInstance(CameraVelvirexPlugin.CameraVelvirexCallback callback) {
    return new CameraVelvirexPlugin(callback);
  }
}
