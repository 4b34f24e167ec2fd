/*
 * Returns a new ContentExpandedManager from each get(); the class takes no dependencies, so
 * create() always returns one shared factory.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized;

import dagger.internal.Factory;

public final class ContentExpandedManager_Factory implements Factory<ContentExpandedManager> {
  @Override
  public ContentExpandedManager get() {
    return newInstance();
  }

  public static ContentExpandedManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentExpandedManager newInstance() {
    return new ContentExpandedManager();
  }

  /**
   * INSTANCE is built when create() first reads it through this holder class, then reused by every
   * later call.
   */
  private static final class InstanceHolder {
    private static final ContentExpandedManager_Factory INSTANCE = new ContentExpandedManager_Factory();
  }
}
