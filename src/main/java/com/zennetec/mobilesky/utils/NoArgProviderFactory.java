package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

/**
 * Builds a new DocumentParamsFactory on each get(). Only the factory itself is a lazily created
 * singleton.
 */
public final class NoArgProviderFactory implements Factory<DocumentParamsFactory> {
  @Override
  public DocumentParamsFactory get() {
    return newInstance();
  }

  public static NoArgProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentParamsFactory newInstance() {
    return new DocumentParamsFactory();
  }

  /**
   * The holder class defers creating the instance until create() is first called.
   */
  private static final class InstanceHolder {
    private static final NoArgProviderFactory INSTANCE = new NoArgProviderFactory();
  }
}
