/*
 * Dagger factory whose get returns a new FieldType on every call; the factory itself is one shared
 * instance, created lazily by the nested holder class on the first call to instance.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import dagger.internal.Factory;

public final class ModelFactoryProvider implements Factory<FieldType> {

  @Override
  public FieldType get() {
    return createModel();
  }

  public static ModelFactoryProvider instance() {
    return SingletonHolder.INSTANCE;
  }

  private static final class SingletonHolder {
    private static final ModelFactoryProvider INSTANCE = new ModelFactoryProvider();
  }

  public static FieldType createModel() {
    return new FieldType();
  }
}
