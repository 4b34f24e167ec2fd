/*
 * Creates dependency-free TableOutputControl objects; create always returns the same factory,
 * while get builds a new control each time.
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class TableOutputControl_Factory implements Factory<TableOutputControl> {
  @Override
  public TableOutputControl get() {
    return newInstance();
  }

  public static TableOutputControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TableOutputControl newInstance() {
    return new TableOutputControl();
  }

  /**
   * Built on the first read of INSTANCE, once, by JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final TableOutputControl_Factory INSTANCE = new TableOutputControl_Factory();
  }
}
