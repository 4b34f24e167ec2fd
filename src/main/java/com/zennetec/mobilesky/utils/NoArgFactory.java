package com.zennetec.mobilesky.utils;

import sv.e_2;

/**
 * Each get() returns a new PendingResultStore. Only the factory is shared.
 */
public final class NoArgFactory implements e_2<PendingResultStore> {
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
