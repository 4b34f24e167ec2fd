package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

/**
 * Builds a new DocumentKeyBuilder on each get(). Only the factory itself is a lazily created
 * singleton.
 */
public final class NoArgProviderFactory implements Factory<DocumentKeyBuilder> {
  @Override
  public DocumentKeyBuilder get() {
    return newInstance();
  }

  public static NoArgProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentKeyBuilder newInstance() {
    return new DocumentKeyBuilder();
  }

  /**
   * The holder class defers creating the instance until create() is first called.
   */
  private static final class InstanceHolder {
    private static final NoArgProviderFactory INSTANCE = new NoArgProviderFactory();
  }
}
