/*
 * Hands out dependency-free SeparatorControl objects through one shared factory.
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class SeparatorControl_Factory implements Factory<SeparatorControl> {
  @Override
  public SeparatorControl get() {
    return newInstance();
  }

  public static SeparatorControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeparatorControl newInstance() {
    return new SeparatorControl();
  }

  /**
   * The shared factory is built when create first reads INSTANCE, and JVM class initialization
   * runs this only once.
   */
  private static final class InstanceHolder {
    private static final SeparatorControl_Factory INSTANCE = new SeparatorControl_Factory();
  }
}
