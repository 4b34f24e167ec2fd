/*
 * Dagger factory for MediaPickerDefaults, which takes no dependencies; get builds a new one on
 * each call.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

public final class DefaultsFactory implements Factory<MediaPickerDefaults> {
  @Override
  public MediaPickerDefaults get() {
    return newInstance();
  }

  public static DefaultsFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static MediaPickerDefaults newInstance() {
    return new MediaPickerDefaults();
  }

  /**
   * The JVM creates this instance once, when getInstance first touches the holder class.
   */
  private static final class SingletonHolder {
    private static final DefaultsFactory INSTANCE = new DefaultsFactory();
  }
}
