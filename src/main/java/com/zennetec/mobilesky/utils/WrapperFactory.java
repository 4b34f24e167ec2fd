/*
 * Dagger factory that builds a new ReAuthHelper around the ServiceNowManager from its provider on
 * every get() call; newInstance does the same for a value given directly.
 */
package com.zennetec.mobilesky.utils;

import javax.inject.Provider;

import app.core2.ServiceNowManager;

import dagger.internal.Factory;

public final class WrapperFactory implements Factory<ReAuthHelper> {
  private final Provider<ServiceNowManager> provider;

  public WrapperFactory(Provider<ServiceNowManager> provider) {
    this.provider = provider;
  }

  @Override
  public ReAuthHelper get() {
    return newInstance(provider.get());
  }

  public static WrapperFactory create(Provider<ServiceNowManager> provider) {
    return new WrapperFactory(provider);
  }

  public static ReAuthHelper newInstance(ServiceNowManager provider) {
    return new ReAuthHelper(provider);
  }
}
