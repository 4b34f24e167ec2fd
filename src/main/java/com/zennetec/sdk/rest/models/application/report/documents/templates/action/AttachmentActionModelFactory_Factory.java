/*
 * `get` and `newInstance` create a new `AttachmentActionModelFactory` on every call. `create`
 * returns one shared factory object, held in a nested holder class that the JVM initialises lazily
 * on first access.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import dagger.internal.Factory;

public final class AttachmentActionModelFactory_Factory implements Factory<AttachmentActionModelFactory> {
  @Override
  public AttachmentActionModelFactory get() {
    return newInstance();
  }

  public static AttachmentActionModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentActionModelFactory newInstance() {
    return new AttachmentActionModelFactory();
  }

  private static final class InstanceHolder {
    private static final AttachmentActionModelFactory_Factory INSTANCE = new AttachmentActionModelFactory_Factory();
  }
}
