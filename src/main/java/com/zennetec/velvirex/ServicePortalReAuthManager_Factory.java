/*
 * Supplies ServicePortalReAuthManager instances, which need no dependencies. create() returns one
 * shared factory, while get() and newInstance() build a new manager on each call.
 */
package com.zennetec.velvirex;

import dagger.internal.Factory;

public final class ServicePortalReAuthManager_Factory implements Factory<ServicePortalReAuthManager> {
  @Override
  public ServicePortalReAuthManager get() {
    return newInstance();
  }

  public static ServicePortalReAuthManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServicePortalReAuthManager newInstance() {
    return new ServicePortalReAuthManager();
  }

  /**
   * The JVM builds INSTANCE only when create() first touches this nested class.
   */
  private static final class InstanceHolder {
    private static final ServicePortalReAuthManager_Factory INSTANCE = new ServicePortalReAuthManager_Factory();
  }
}
