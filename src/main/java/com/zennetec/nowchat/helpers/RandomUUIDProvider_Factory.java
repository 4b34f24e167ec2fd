/*
 * Makes RandomUUIDProvider objects with no dependencies. One factory is shared through the lazily
 * loaded InstanceHolder, while get builds a fresh RandomUUIDProvider on every call.
 */
package com.zennetec.nowchat.helpers;

import dagger.internal.Factory;

public final class RandomUUIDProvider_Factory implements Factory<RandomUUIDProvider> {
  @Override
  public RandomUUIDProvider get() {
    return newInstance();
  }

  public static RandomUUIDProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RandomUUIDProvider newInstance() {
    return new RandomUUIDProvider();
  }

  private static final class InstanceHolder {
    private static final RandomUUIDProvider_Factory INSTANCE = new RandomUUIDProvider_Factory();
  }
}
