/*
 * Dagger factory for AttachmentFactory, where create hands out one shared factory object while get
 * and newInstance build a new AttachmentFactory on every call.
 */
package com.zennetec.sdk.rest.models.general;

import dagger.internal.Factory;

public final class AttachmentFactory_Factory implements Factory<AttachmentFactory> {
  @Override
  public AttachmentFactory get() {
    return newInstance();
  }

  public static AttachmentFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentFactory newInstance() {
    return new AttachmentFactory();
  }

  /**
   * The holder defers building the shared factory until create first runs, and JVM class
   * initialization runs that only once even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final AttachmentFactory_Factory INSTANCE = new AttachmentFactory_Factory();
  }
}
