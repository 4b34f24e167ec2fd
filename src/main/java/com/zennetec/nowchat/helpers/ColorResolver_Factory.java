/*
 * Makes ColorResolver instances, which need no dependencies, so a single factory object is shared
 * by every create call.
 */
package com.zennetec.nowchat.helpers;

import dagger.internal.Factory;

public final class ColorResolver_Factory implements Factory<ColorResolver> {
  @Override
  public ColorResolver get() {
    return newInstance();
  }

  public static ColorResolver_Factory create() {
    // InstanceHolder is initialized on first use under JVM class-initialization rules, giving one
    // factory. get still builds a new ColorResolver each time.
    return InstanceHolder.INSTANCE;
  }

  public static ColorResolver newInstance() {
    return new ColorResolver();
  }

  private static final class InstanceHolder {
    private static final ColorResolver_Factory INSTANCE = new ColorResolver_Factory();
  }
}
