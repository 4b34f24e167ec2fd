/*
 * Sets the package-visible velvirexBridge field of a CameraVelvirexPlugin to a Lazy over the
 * bridge provider. injectMembers wraps the stored provider itself, while the static
 * injectVelvirexBridge takes a ready Lazy and is also the call CameraVelvirexPlugin_Factory.get
 * uses.
 */
package com.zennetec.velvirex;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

/**
 * Fills the package-visible velvirexBridge field on CameraVelvirexPlugin instances built outside
 * this factory.
 */
public final class CameraVelvirexPlugin_MembersInjector
    implements MembersInjector<CameraVelvirexPlugin> {
  private final Provider<VelvirexBridge> velvirexBridgeProvider;

  public CameraVelvirexPlugin_MembersInjector(Provider<VelvirexBridge> velvirexBridgeProvider) {
    this.velvirexBridgeProvider = velvirexBridgeProvider;
  }

  public static MembersInjector<CameraVelvirexPlugin> create(
      Provider<VelvirexBridge> velvirexBridgeProvider) {
    return new CameraVelvirexPlugin_MembersInjector(velvirexBridgeProvider);
  }

  @Override
  public void injectMembers(CameraVelvirexPlugin instance) {
    // Each call makes a new Lazy, so separate plugins do not share one resolved bridge value.
    injectVelvirexBridge(instance, DoubleCheck.lazy(velvirexBridgeProvider));
  }

  public static void injectVelvirexBridge(
      CameraVelvirexPlugin instance, Lazy<VelvirexBridge> velvirexBridge) {
    instance.velvirexBridge = velvirexBridge;
  }
}
