/*
 * Builds OptionSelectViewRepository objects for injection: get returns a new repository on every
 * call, while create gives every caller the one shared factory kept in InstanceHolder.
 */
package com.zennetec.nowchat.ui.models;

import dagger.internal.Factory;

public final class OptionSelectViewRepository_Factory implements Factory<OptionSelectViewRepository> {
  @Override
  public OptionSelectViewRepository get() {
    return newInstance();
  }

  public static OptionSelectViewRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptionSelectViewRepository newInstance() {
    return new OptionSelectViewRepository();
  }

  /**
   * The JVM initializes this holder class once, on the first create call, so the shared factory is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final OptionSelectViewRepository_Factory INSTANCE = new OptionSelectViewRepository_Factory();
  }
}
