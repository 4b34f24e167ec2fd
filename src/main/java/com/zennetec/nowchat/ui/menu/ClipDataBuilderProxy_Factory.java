/*
 * Supplies dependency-free ClipDataBuilderProxy objects through one shared factory; each get
 * builds a new proxy.
 */
package com.zennetec.nowchat.ui.menu;

import dagger.internal.Factory;

public final class ClipDataBuilderProxy_Factory implements Factory<ClipDataBuilderProxy> {
  @Override
  public ClipDataBuilderProxy get() {
    return newInstance();
  }

  public static ClipDataBuilderProxy_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClipDataBuilderProxy newInstance() {
    return new ClipDataBuilderProxy();
  }

  /**
   * The nested holder delays making the shared factory until create first touches it, and class
   * initialization runs that only once.
   */
  private static final class InstanceHolder {
    private static final ClipDataBuilderProxy_Factory INSTANCE = new ClipDataBuilderProxy_Factory();
  }
}
