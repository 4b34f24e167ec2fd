/*
 * Supplies ImageServerParamValueTestWrapper objects through dagger's Factory: create() hands out
 * one shared factory, and every get() builds a new wrapper.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server;

import dagger.internal.Factory;

public final class ImageServerParamValueTestWrapper_Factory implements Factory<ImageServerParamValueTestWrapper> {
  @Override
  public ImageServerParamValueTestWrapper get() {
    return newInstance();
  }

  public static ImageServerParamValueTestWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageServerParamValueTestWrapper newInstance() {
    return new ImageServerParamValueTestWrapper();
  }

  /**
   * INSTANCE is built lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ImageServerParamValueTestWrapper_Factory INSTANCE = new ImageServerParamValueTestWrapper_Factory();
  }
}
