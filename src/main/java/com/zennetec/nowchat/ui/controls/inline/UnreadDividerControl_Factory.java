/*
 * Supplies dependency-free UnreadDividerControl objects; every create call returns one shared
 * factory, and get builds a new control each time.
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class UnreadDividerControl_Factory implements Factory<UnreadDividerControl> {
  @Override
  public UnreadDividerControl get() {
    return newInstance();
  }

  public static UnreadDividerControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnreadDividerControl newInstance() {
    return new UnreadDividerControl();
  }

  /**
   * The shared factory is built once, when INSTANCE is first read.
   */
  private static final class InstanceHolder {
    private static final UnreadDividerControl_Factory INSTANCE = new UnreadDividerControl_Factory();
  }
}
