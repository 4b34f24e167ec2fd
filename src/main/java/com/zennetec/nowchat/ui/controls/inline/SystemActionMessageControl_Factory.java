/*
 * Serves SystemActionMessageControl objects that need no dependencies, through a single factory
 * instance shared by all create calls.
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class SystemActionMessageControl_Factory implements Factory<SystemActionMessageControl> {
  @Override
  public SystemActionMessageControl get() {
    return newInstance();
  }

  public static SystemActionMessageControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemActionMessageControl newInstance() {
    return new SystemActionMessageControl();
  }

  /**
   * Lazily holds that shared factory; it is built once, on first access to INSTANCE, under JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final SystemActionMessageControl_Factory INSTANCE = new SystemActionMessageControl_Factory();
  }
}
