/*
 * Builds GeoMapCustomControl objects for Dagger with no dependencies; each get() calls the
 * no-argument constructor.
 */
package com.zennetec.nowchat.ui.controls.inline.location;

import dagger.internal.Factory;

public final class GeoMapCustomControl_Factory implements Factory<GeoMapCustomControl> {
  @Override
  public GeoMapCustomControl get() {
    return newInstance();
  }

  public static GeoMapCustomControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeoMapCustomControl newInstance() {
    return new GeoMapCustomControl();
  }

  /**
   * The holder class is loaded on its first use in create(), so the single factory is built
   * lazily, and JVM class initialisation makes that thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final GeoMapCustomControl_Factory INSTANCE = new GeoMapCustomControl_Factory();
  }
}
