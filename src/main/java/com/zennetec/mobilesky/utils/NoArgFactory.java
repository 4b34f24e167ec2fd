/*
 * Returns a new PendingResultStore on every get(). The factory itself is one lazily created
 * instance, held by InstanceHolder.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

public final class NoArgFactory implements Factory<PendingResultStore> {
  @Override
  public PendingResultStore get() {
    return newInstance();
  }

  public static NoArgFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PendingResultStore newInstance() {
    return new PendingResultStore();
  }

  private static final class InstanceHolder {
    private static final NoArgFactory INSTANCE = new NoArgFactory();
  }
}
