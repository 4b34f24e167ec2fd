/*
 * Supplies DebugVelvirexPlugin instances for Dagger; create() returns one shared factory, while
 * get() and newInstance() build a new plugin on every call.
 */
package com.zennetec.velvirex;

import dagger.internal.Factory;

public final class DebugVelvirexPlugin_Factory implements Factory<DebugVelvirexPlugin> {
  @Override
  public DebugVelvirexPlugin get() {
    return newInstance();
  }

  public static DebugVelvirexPlugin_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugVelvirexPlugin newInstance() {
    return new DebugVelvirexPlugin();
  }

  /**
   * The holder class is loaded on the first create() call, so the shared factory is made on
   * demand, and the JVM's class initialization keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final DebugVelvirexPlugin_Factory INSTANCE = new DebugVelvirexPlugin_Factory();
  }
}
