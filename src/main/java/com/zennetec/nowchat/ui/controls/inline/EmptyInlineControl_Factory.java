/*
 * Supplies new EmptyInlineControl objects, which take no dependencies, through a single lazily
 * created factory that every create() call returns.
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class EmptyInlineControl_Factory implements Factory<EmptyInlineControl> {
  @Override
  public EmptyInlineControl get() {
    return newInstance();
  }

  public static EmptyInlineControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyInlineControl newInstance() {
    return new EmptyInlineControl();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, which makes INSTANCE lazy
   * and single.
   */
  private static final class InstanceHolder {
    private static final EmptyInlineControl_Factory INSTANCE = new EmptyInlineControl_Factory();
  }
}
