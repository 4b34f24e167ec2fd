/*
 * Supplies WebViewVelvirexConfig instances. create() returns one shared factory from a nested
 * holder, while get() builds a new config on each call whose field is unset, so its
 * getEnvironmentType() returns LEGACY.
 */
package com.zennetec.velvirex;

import dagger.internal.Factory;

public final class WebViewVelvirexConfig_Factory implements Factory<WebViewVelvirexConfig> {
  @Override
  public WebViewVelvirexConfig get() {
    return newInstance();
  }

  public static WebViewVelvirexConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewVelvirexConfig newInstance() {
    return new WebViewVelvirexConfig();
  }

  private static final class InstanceHolder {
    private static final WebViewVelvirexConfig_Factory INSTANCE = new WebViewVelvirexConfig_Factory();
  }
}
